/*
 * Holds an optional lastId that stays null when no value is given.
 */
package com.galravan.kaco.common.bean.forms

class WithdrawHistoryForm(
        var lastId: Long? = null
)
