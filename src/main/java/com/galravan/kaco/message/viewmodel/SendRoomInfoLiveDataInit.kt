/*
 * Creates a new, empty MutableLiveData for SendRoomInfo values every time it is invoked as a
 * function.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.SendRoomInfo

internal object SendRoomInfoLiveDataInit : () -> MutableLiveData<SendRoomInfo> {
    override fun invoke() = MutableLiveData<SendRoomInfo>()
}
