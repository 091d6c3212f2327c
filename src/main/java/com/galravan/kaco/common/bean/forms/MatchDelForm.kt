/*
 * A data class holding one required bizId string that has no default.
 */
package com.galravan.kaco.common.bean.forms

data class MatchDelForm(
    var bizId: String
)
