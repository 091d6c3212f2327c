/*
 * DOWNLOAD_CHANNEL holds the key "UMENG_CHANNEL", so search by value, not name.
 */
package com.galravan.kaco.common.constant

object MetaKey {
    const val DOWNLOAD_CHANNEL = "UMENG_CHANNEL"
}
