/*
 * Serializable holder of four string fields, each defaulting to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class PlayInfo : Serializable {
    var rtmp = ""
    var type = ""
    var domain = ""
    var streamKey = ""

    companion object {
        /**
         * Each constant's value is its own name.
         */
        const val Regex = "Regex"
        const val Url = "Url"
    }
}
