/*
 * A data class with one nullable sex string, which is null unless set.
 */
package com.galravan.kaco.common.bean.forms

data class MatchFilterForm(
    var sex: String? = null
)
