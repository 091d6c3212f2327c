/*
 * Platform names exposed as getters rather than const, so annotations and other compile-time
 * contexts cannot use them.
 */
package com.galravan.kaco.common.constant

object MessageCfgPlatform {
    val WEB: String
        get() = "WEB"

    val IOS: String
        get() = "IOS"

    val ANDROID: String
        get() = "ANDROID"
}
