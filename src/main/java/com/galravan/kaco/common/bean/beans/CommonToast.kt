/*
 * Wraps a single toast text that defaults to an empty string.
 */
package com.galravan.kaco.common.bean.beans

data class CommonToast(
    var content: String = ""
)
