package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.AgoraVideoInfo

object PhoneCallViewModelRemoteVideoFactory : () -> c0<AgoraVideoInfo> {

    /**
     * Each call builds a new holder, so no two callers share one.
     */
    override fun invoke(): c0<AgoraVideoInfo> = c0()
}
