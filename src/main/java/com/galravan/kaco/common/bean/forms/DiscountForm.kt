/*
 * Data class with a nullable offset and a nullable sameDayMerge value, both null by default.
 */
package com.galravan.kaco.common.bean.forms

data class DiscountForm(
        var offset:Int? = null,
        var sameDayMerge:String ?= null
)
