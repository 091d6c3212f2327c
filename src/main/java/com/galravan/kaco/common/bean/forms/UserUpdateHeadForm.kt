/*
 * Data class with two required strings and no defaults, so callers must supply both.
 */
package com.galravan.kaco.common.bean.forms

data class UserUpdateHeadForm(
        var headPic: String,
        var check: String
)
