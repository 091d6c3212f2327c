/*
 * A serializable gift group, used as one element of PKGiftBalanceBean.groupInfo.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class PKGiftBean(
    var gifts: MutableList<LiveGiftDto> = ArrayList()
) : Serializable
