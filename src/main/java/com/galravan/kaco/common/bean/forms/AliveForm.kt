/*
 * Serializable pair of a programId that defaults to -1 and a nullable themeSessionId that defaults
 * to null.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class AliveForm(var programId: Long = -1, var themeSessionId: Int? = null): Serializable
