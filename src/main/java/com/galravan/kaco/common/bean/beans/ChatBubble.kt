/*
 * Holds string fields and a radius for a chat bubble, with the radius defaulting to -1.
 */
package com.galravan.kaco.common.bean.beans

data class ChatBubble(
    var bdc: String = "",
    var bgc: String = "",
    var lb: String = "",
    var rt: String = "",
    var lt: String = "",
    var rb: String = "",
    var crt: String = "",
    var radius: Int = -1
) {
    override fun toString(): String {
        // The text leaves out crt, which equals still compares.
        return "ChatBubble(bdc='$bdc', bgc='$bgc', lb='$lb', rt='$rt', lt='$lt', rb='$rb', radius=$radius)"
    }
}
