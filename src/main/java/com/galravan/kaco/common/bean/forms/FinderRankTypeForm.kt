/*
 * Data class whose single rank type defaults to an empty string.
 */
package com.galravan.kaco.common.bean.forms

data class FinderRankTypeForm(
    var rankType:String=""
)
