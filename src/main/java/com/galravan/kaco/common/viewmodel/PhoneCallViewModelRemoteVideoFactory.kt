/*
 * Supplies a new, empty MutableLiveData for AgoraVideoInfo each time the factory is invoked.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.AgoraVideoInfo

object PhoneCallViewModelRemoteVideoFactory : () -> MutableLiveData<AgoraVideoInfo> {

    override fun invoke(): MutableLiveData<AgoraVideoInfo> = MutableLiveData()
}
