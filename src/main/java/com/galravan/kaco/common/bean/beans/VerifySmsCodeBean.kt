/*
 * Data class wrapping a single mutable accessToken string field.
 */
package com.galravan.kaco.common.bean.beans

data class VerifySmsCodeBean(
        var accessToken: String = ""
)
