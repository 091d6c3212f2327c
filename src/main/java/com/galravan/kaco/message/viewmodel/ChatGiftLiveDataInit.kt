/*
 * Creates a new, empty MutableLiveData holding ChatGift values each time it is invoked, with no
 * initial value.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.ChatGift

internal object ChatGiftLiveDataInit : () -> MutableLiveData<ChatGift> {
    override fun invoke() = MutableLiveData<ChatGift>()
}
