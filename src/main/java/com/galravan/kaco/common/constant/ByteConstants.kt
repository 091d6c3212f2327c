/*
 * Holds a single integer constant, 128.
 */
package com.galravan.kaco.common.constant

object ByteConstants {
    const val BYTE_KB_FORM_128 = 128
}
