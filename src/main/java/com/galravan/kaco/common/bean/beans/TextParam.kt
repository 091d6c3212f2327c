/*
 * Extends BaseParams with text, its colour as a string and as an int, size, style and start index.
 */
package com.galravan.kaco.common.bean.beans

class TextParam : BaseParams() {

    var textColor = ""

    var text = ""

    var textSize = 0

    var textColorInt = 0

    var styleSpan = 0

    var indexStart = 0
}
