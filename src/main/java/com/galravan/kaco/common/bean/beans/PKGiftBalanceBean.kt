/*
 * A serializable gift balance: a bean count plus grouped gift lists.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class PKGiftBalanceBean(
    var beans: Long = 0,
    var groupInfo: MutableList<PKGiftBean> = ArrayList()
) : Serializable
