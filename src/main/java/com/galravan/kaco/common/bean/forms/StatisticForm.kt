/*
 * Serializable data class wrapping one required data string, with no default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class StatisticForm(var data: String) : Serializable
