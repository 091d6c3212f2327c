package com.galravan.kaco.common.bean

import com.galravan.kaco.common.bean.beans.TplBeanExtraContext
import java.io.Serializable

/**
 * A server text template: textTpl holds placeholders such as "${touchText}", textParams maps each
 * placeholder to its text, and textStyles is a JSON array of styles, each naming its placeholder in
 * "el". textTouch is the action of a tap on the whole text (for example "Recharge" or "VoiceCall"),
 * while touchList makes single substrings of textTpl tappable. showType tells which side of a chat
 * sees the tip ("Sender", "Receiver", or both when empty). context carries runway and gift extras.
 *
 * Open because events such as DanmuEvent extend it.
 */
open class TplBean : Serializable {
    var textTpl: String = ""
    var textParams: Map<String, String> = HashMap()
    var textStyles: String = ""
    var textTouch: String? = null
    var showType: String = ""
    var touchList: List<TouchItem> = ArrayList()
    var context: TplBeanExtraContext? = null

    /**
     * Readies the template for rendering and returns it. JSON parsers can write null into the
     * non-null fields when the payload holds an explicit null; those fields get their empty
     * defaults back here, so a renderer can read every field without checks.
     */
    @Suppress("SENSELESS_COMPARISON", "USELESS_ELVIS")
    fun preProcess(): TplBean {
        if (textTpl == null) textTpl = ""
        if (textParams == null) textParams = HashMap()
        if (textStyles == null) textStyles = ""
        if (showType == null) showType = ""
        touchList = (touchList ?: ArrayList()).filterNotNull()
        return this
    }

    /**
     * One tappable substring of textTpl: touchText is the text to find, touchType the action and
     * touchValue its argument.
     */
    class TouchItem(
        var touchText: String = "",
        var touchType: String = "",
        var touchValue: String = ""
    ) : Serializable
}
