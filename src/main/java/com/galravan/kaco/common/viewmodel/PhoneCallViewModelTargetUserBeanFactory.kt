package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.ChatUser

object PhoneCallViewModelTargetUserBeanFactory : () -> c0<ChatUser> {

    /**
     * A new holder on every call; the factory keeps no reference to it.
     */
    override fun invoke(): c0<ChatUser> = c0()
}
