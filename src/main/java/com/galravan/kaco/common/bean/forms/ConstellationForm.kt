/*
 * Holds a single nullable constellationType, null by default, in a serializable data class.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class ConstellationForm(
        var constellationType: String? = null
):Serializable
