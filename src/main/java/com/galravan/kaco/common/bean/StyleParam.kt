package com.galravan.kaco.common.bean

/**
 * One entry of a TplBean's textStyles array: how the placeholder named in el is drawn. styleType
 * is the kind of style (for example "basic"); colours are "#RRGGBB" text; radius is the corner
 * radius of a background, in dp.
 */
class StyleParam {
    var styleType: String = ""
    var color: String? = null
    var preffix: String = ""
    var bgColor: String = ""
    var radius: Int = 0
    var fontWeight: String = ""
    var underLineColor: String? = null
    var fontSize: String = ""
    var el: String = ""
    var source: String = ""
}
