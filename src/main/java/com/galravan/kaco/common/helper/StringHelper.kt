/*
 * Builds random identifiers and keys, and tidies strings. Image paths become full URLs on the
 * build's image server, URLs are checked for an http scheme, and device names are stripped for use
 * in a request header. One SecureRandom instance serves every uuid2 call.
 */
package com.galravan.kaco.common.helper

import com.galravan.kaco.common.BuildConfig
import java.security.SecureRandom
import java.util.UUID

object StringHelper {

    private val random = SecureRandom()
    private const val KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /**
     * 随机 UUID，带横线，例如 "3f2b...-...".
     */
    fun uuid(): String = UUID.randomUUID().toString()

    /**
     * 16 个 ASCII 字母数字的随机串，用作一次请求的 AES 密钥（AesUtil 取前 16 字节）。
     */
    fun uuid2(): String {
        val sb = StringBuilder(16)
        repeat(16) { sb.append(KEY_CHARS[random.nextInt(KEY_CHARS.length)]) }
        return sb.toString()
    }

    /**
     * 图片地址补全：http(s) 地址原样返回，相对路径拼到图片服务器地址后面，空串仍是空串。
     */
    fun getOssImgUrl(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        if (isHttpUrl(path)) return path
        val base = BuildConfig.IMAGE_SERVER_URL
        // Joins the two parts with exactly one slash: "a/" + "/b.png" and "a" + "b.png" both give
        // "a/b.png".
        return if (base.endsWith("/") && path.startsWith("/")) base + path.substring(1)
        else if (!base.endsWith("/") && !path.startsWith("/")) "$base/$path"
        else base + path
    }

    fun isHttpUrl(url: String?): Boolean {
        if (url == null) return false
        val lower = url.trim().lowercase()
        return lower.startsWith("http://") || lower.startsWith("https://")
    }

    fun isNotEmpty(str: CharSequence?): Boolean = !str.isNullOrEmpty()

    /**
     * 请求头里的机型：只留可打印的 ASCII 字符（头信息不能带中文或控制字符），例如 "Pixel 5"。
     */
    fun getValidUA(ua: String): String {
        val sb = StringBuilder()
        for (c in ua) {
            // ' '..'~' is ASCII 32 to 126. Tabs, newlines and non-ASCII letters are dropped, so
            // "Mi 9\n" gives "Mi 9".
            if (c in ' '..'~') sb.append(c)
        }
        return sb.toString().trim()
    }
}
