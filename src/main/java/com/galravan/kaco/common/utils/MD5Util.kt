/*
 * Hashes UTF-8 text with MD5 and writes the 16-byte digest as hex.
 */
package com.galravan.kaco.common.utils

import java.security.MessageDigest

object MD5Util {
    /** UTF-8 文本的 MD5，32 位小写十六进制。 */
    fun encodePassword(str: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(32)
        for (b in digest) {
            // The mask maps each byte to 0..255, so each prints as exactly two digits.
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
