/*
 * Loads an RSA public key from Base64 X.509 bytes and encrypts short UTF-8 text with it, returning
 * Base64.
 */
package com.galravan.kaco.common.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding），用来把每次请求的 AES 密钥交给服务端。
 */
object RSAUtils {

    /** Base64 编码的 X.509 公钥。 */
    fun getPublicKey(base64Key: String): PublicKey {
        val bytes = Base64.decode(base64Key, Base64.DEFAULT)
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
    }

    /** 加密 UTF-8 文本，结果为不换行的 Base64。 */
    fun encrypt(content: String, publicKey: PublicKey): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // PKCS#1 v1.5 padding caps one block: a 2048-bit key takes at most 245 bytes of input, and
        // longer text makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
