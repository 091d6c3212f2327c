/*
 * Serializable data class with one string field defaulting to empty, which gives a no-argument
 * constructor.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class CheckMobileBean(var newUser: String = "") : Serializable
