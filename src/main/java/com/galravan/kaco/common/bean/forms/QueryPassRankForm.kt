/*
 * Data holder for a date type string and an offset, defaulting to empty and 0.
 */
package com.galravan.kaco.common.bean.forms

data class QueryPassRankForm(
    var dateType: String = "",
    var offset: Int = 0
)
