/*
 * Mutable withdrawal template holder; each field defaults to empty, false or zero.
 */
package com.galravan.kaco.common.bean.beans

data class WithdrawTpl(var money: String = "",
                       var quick: Boolean = false,
                       var remark: String = "",
                       var tplId: Int = 0,
                       var realMoney: String = "")
