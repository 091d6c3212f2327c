package com.galravan.kaco.common.bean.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *   desc   : 首充送多金币
 */
@Parcelize
data class FirstRechargeBean(
    var awardList: MutableList<FirstRechargeItem> = mutableListOf(),
    var ttl: Long = 0,
    var priority: Int = 0,

    var firstRechargeSuccess: Boolean = false,  // 首充入口：充值成功
    var isFromPushEvent: Boolean = false    // 是否来自推送事件
) : Parcelable
