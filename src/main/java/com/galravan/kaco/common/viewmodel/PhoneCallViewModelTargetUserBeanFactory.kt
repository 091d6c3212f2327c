/*
 * Returns a new, empty MutableLiveData holding a ChatUser on every call to invoke.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.ChatUser

object PhoneCallViewModelTargetUserBeanFactory : () -> MutableLiveData<ChatUser> {

    override fun invoke(): MutableLiveData<ChatUser> = MutableLiveData()
}
