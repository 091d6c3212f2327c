/*
 * Serializable data class of four strings, each defaulting to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class LoginAdBean(var firstHeader: String = "",var secondHeader: String = "",var topContent: String = "",var bottomContent: String = "") : Serializable {
}
