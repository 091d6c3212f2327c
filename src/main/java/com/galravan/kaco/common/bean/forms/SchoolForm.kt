/*
 * Serializable data form with a school string defaulting to empty and an optional education type.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class SchoolForm(var school: String = "", var educationType: String? = null) : Serializable
