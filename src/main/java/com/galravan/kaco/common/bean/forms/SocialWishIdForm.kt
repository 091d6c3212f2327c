/*
 * Serializable data class carrying wishCodes as one string, empty by default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class SocialWishIdForm(var wishCodes: String = "") : Serializable
