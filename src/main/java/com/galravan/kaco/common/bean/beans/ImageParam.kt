/*
 * Mutable image settings that extend BaseParams; numbers default to zero, the text to empty and
 * the flag to false.
 */
package com.galravan.kaco.common.bean.beans

class ImageParam : BaseParams() {
    var imgRes: Int = 0
    var url: String = ""
    var isCircle: Boolean = false
    var height: Int = 0
    var width: Int = 0
    var borderRedId: Int = 0
    var borderWidth: Float = 0f
    var index: Int = 0
}
