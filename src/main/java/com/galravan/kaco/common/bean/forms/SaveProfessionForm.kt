/*
 * Serializable data form for profession fields; every field is nullable and defaults to null, so
 * it can be built with no arguments.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class SaveProfessionForm(
        var professionId: Int? = null,
        var income: String? = null,
        var professionFeatureCodes: String? = null
) : Serializable
