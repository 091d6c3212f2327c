/*
 * Wraps one fee as a Double, defaulting to zero.
 */
package com.galravan.kaco.common.bean.beans

data class CashFee(var fee:Double=0.0)
