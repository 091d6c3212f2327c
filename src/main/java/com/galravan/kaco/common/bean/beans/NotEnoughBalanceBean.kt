/*
 * Dialog data holding text, an optional count and a beans amount.
 */
package com.galravan.kaco.common.bean.beans

data class NotEnoughBalanceBean(
        var content: String = "",
        var count: Int? = null,
        var beans: Long = 0
) : BaseDialogBean()
