/*
 * Serializable data form with nullable education, school id and start year, all defaulting to
 * null.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class SaveSchoolForm(var education: String? = null, var schoolId: Int? = null, var startYear: String? = null) : Serializable
