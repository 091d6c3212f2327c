/*
 * Pairs a city id with a cultureIds string, both defaulted, in a serializable data class.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class CultureUpdateForm(
        var cityId: Int =0,
        var cultureIds: String = ""
):Serializable
