/*
 * Unstars a friend on the server; only after that call returns does it report success through
 * unStarFollowResult and remove the friend locally.
 */
package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.bean.forms.FriendIdForm
import com.galravan.kaco.common.suger.dataConvert

internal class UnStarFollowCoroutine(private val viewModel: PrivateConversationViewModel, private val friendId: Long) {
    suspend operator fun invoke() {
        viewModel.socialService.unStarFollow(FriendIdForm(friendId)).dataConvert<Any>()
        viewModel.unStarFollowResult.value = true
        viewModel.removeFollow(friendId)
    }
}
