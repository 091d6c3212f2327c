/*
 * Data class pairing a num string, a type string and a hot flag, with string constants on its
 * companion.
 */
package com.galravan.kaco.common.bean.beans

data class HeadModule(
        var num: String = "",
        var type: String = "",
        var hot: Boolean = false) {
    /**
     * Compile-time constants, each equal to its own name; nothing in this class compares them with
     * type.
     */
    companion object {
        const val MagpieParadise = "MagpieParadise"
        const val HotLive = "HotLive"
        const val PlumFlower = "PlumFlower"
        const val AnonymousVoice = "AnonymousVoice"
        const val MaskQueen = "MaskQueen"
    }
}
