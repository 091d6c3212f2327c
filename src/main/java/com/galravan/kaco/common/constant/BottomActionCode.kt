/*
 * String codes for bottom actions; the values mix lower case and capitals, so a comparison must
 * match exactly, for example "Replace" and not "replace".
 */
package com.galravan.kaco.common.constant

object BottomActionCode {
    const val BLACK = "black"
    const val REPORT = "report"
    const val DELETE = "delete"
    const val AUTH_HEAD = "auth_head"
    const val REPLACE_HEAD = "Replace_head"
    const val CANCEL = "cancel"
    const val SHARE = "share"
    const val REPLACE = "Replace"
    const val SET_AS_COVER = "set_as_cover"
    const val ADD = "Add"
}
