/*
 * Holds an amount, receiving accounts and an automatic flag, defaulting to zero, empty and false.
 */
package com.galravan.kaco.common.bean.beans

data class CashInfo(
        var amount: Long = 0,
        var accountList: List<ReceivingAccountBean> = ArrayList(),
        var automatic: Boolean = false
)
