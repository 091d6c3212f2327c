/*
 * Serializable data class pairing a Long count with a flag kept as a String, not a Boolean.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class CheckBeansData(var beans: Long = 0, var hasEnoughBeans: String = "") : Serializable
