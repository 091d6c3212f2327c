package com.galravan.kaco.common.constant

/**
 * Kinds of entrance and gift animation (an AnimModel's or AnimEventCfg's animType).
 */
object AnimationTypes {
    /**
     * No animation; the default.
     */
    const val NONE = "NONE"

    /**
     * An animated picture (GIF or animated WebP).
     */
    const val GIF = "GIF"
}
