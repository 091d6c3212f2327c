/*
 * Builds the reject-match request for an invite and a friend and hands it to request.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.suger.request

internal suspend fun PhoneCallViewModel.rejectMatchCoroutine(inviteId: String, friendId: Long) {
            request(rejectMatchRequest(inviteId, friendId))
        }
