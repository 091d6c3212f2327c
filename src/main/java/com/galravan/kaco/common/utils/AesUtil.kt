/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding, carrying ciphertext as Base64 without
 * line breaks. Each public method builds a fresh cipher through getAESCipher and catches every
 * exception, logging it instead of throwing.
 */
package com.galravan.kaco.common.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES加密与解密
 */
object AesUtil {

    /**
     * 128位密钥 = 16个字节 = 16*8=128
     */
    private fun getAESCipher(content: String, secretKey: String, opMode: Int): Cipher? {
        if (content.isNotEmpty() && secretKey.isNotEmpty()) {
            val secretKeySpec =
                SecretKeySpec(secretKey.toByteArray(charset("ASCII")).copyOf(16), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(opMode, secretKeySpec)
            return cipher
        }
        return null
    }

    /**
     * 解密
     *
     * @param content   要解密的内容
     * @param secretKey 密钥
     */
    fun decrypt(content: String, secretKey: String): String? {
        try {
            // Empty content or key makes the !! throw, so the catch runs and null is returned.
            val cipher = getAESCipher(content, secretKey, Cipher.DECRYPT_MODE)!!
            return String(cipher.doFinal(android.util.Base64.decode(content, android.util.Base64.NO_WRAP)))
        } catch (e: Exception) {
            e.printStackTrace()
            ULog.e("AES解密失败，原因：", e.toString())
        }
        return null
    }

    /**
     * 加密
     *
     * @param content   要加密的内容
     * @param secretKey 密钥
     */
    fun encrypt(content: String, secretKey: String): String {
        try {
            val cipher = getAESCipher(content, secretKey, Cipher.ENCRYPT_MODE)!!
            return android.util.Base64.encodeToString(
                cipher.doFinal(content.toByteArray(charset("utf-8"))),
                android.util.Base64.NO_WRAP
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ULog.e("AES加密失败，原因：", e.toString())
        }

        // On any failure, including empty input, the plaintext comes back unchanged.
        return content
    }
}
