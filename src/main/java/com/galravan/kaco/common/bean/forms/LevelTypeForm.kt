/*
 * Data class wrapping one required levelType string.
 */
package com.galravan.kaco.common.bean.forms

data class LevelTypeForm(
    var levelType:String
)
