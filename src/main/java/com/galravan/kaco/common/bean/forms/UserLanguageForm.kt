/*
 * Data class holding a single language string, empty unless set.
 */
package com.galravan.kaco.common.bean.forms

data class UserLanguageForm(var lang: String = "")
