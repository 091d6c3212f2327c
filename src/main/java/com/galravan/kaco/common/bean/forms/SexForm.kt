/*
 * Holds a sex type, empty by default, and an optional birthday.
 */
package com.galravan.kaco.common.bean.forms

class SexForm(
        var sexType: String = "",
        var birthday: String? = null
)
