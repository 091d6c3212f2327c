package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SpecialParams
import com.galravan.kaco.common.commonviewmodel.BaseViewModel

class SendGiftTransformViewModel : BaseViewModel() {
    /**
     * Each holder below is created on first access, then the same instance is returned on every
     * later read.
     */
    val animationGiftResult by lazy { c0<SpecialParams>() }
    val userExtraData by lazy { c0<RoomUserChatExtra>() }
    val refreshBag by lazy { c0<Boolean>() }  //更新物品栏 刷新数据
    val resetGiftDialog by lazy { c0<Boolean>() }
    val bagChangeTag by lazy { c0<Boolean>() }
    val sendGiftHigh by lazy { c0<Int>() }
}
