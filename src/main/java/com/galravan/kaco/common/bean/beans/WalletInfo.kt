/*
 * Groups wallet data: ad and template lists, several bean balances, a ttl and tips.
 */
package com.galravan.kaco.common.bean.beans

/**
 * The lists default to empty mutable lists, so callers can add items without a null check.
 */
data class WalletInfo(
    var adList: MutableList<AdInfoBean> = mutableListOf(),
    var tplList: MutableList<TplItem> = mutableListOf(),
    var beans: Long = 0L,
    var ttl: Long = 0L,
    var tips: String = "",
    var obfuscatedAccountId: String = "",
    var rechargeBeans: Long = 0,
    var platformBeans: Long = 0,
)
