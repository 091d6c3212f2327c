/*
 * Serializable data class, so equality and hashing compare beans, which defaults to zero.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class BeansForm(var beans: Long = 0): Serializable
