/*
 * Checks email syntax with one regex after trimming outer whitespace; null is invalid.
 */
package com.galravan.kaco.common.utils

object VerificationUtils {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** 邮箱格式，如 "name@mail.com"。 */
    fun matcherEmail(email: String?): Boolean = email != null && EMAIL.matches(email.trim())
}
