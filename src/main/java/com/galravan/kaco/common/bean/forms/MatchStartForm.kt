package com.galravan.kaco.common.bean.forms

/**
 * Holds a nullable sex string and a sourceType string that defaults to empty.
 */
data class MatchStartForm(
    var sex: String? = null,
    var sourceType: String = ""
)
