/*
 * Returns a fresh MutableLiveData for ChatUser values on every call, starting with no value.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.ChatUser

internal object ChatUserLiveDataInit : () -> MutableLiveData<ChatUser> {
    override fun invoke() = MutableLiveData<ChatUser>()
}
