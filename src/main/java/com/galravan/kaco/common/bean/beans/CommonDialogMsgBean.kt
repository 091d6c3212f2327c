/*
 * Holds a dialog message's texts, picture, touch type and value and mode, and every field defaults
 * to an empty string rather than null.
 */
package com.galravan.kaco.common.bean.beans

data class CommonDialogMsgBean(
    var cancelBtnText: String = "",
    var confirmBtnText: String = "",
    var content: String = "",
    var title: String = "",
    var pic: String = "",
    var touchType: String = "",
    var touchValue: String = "",
    var mode: String = ""
)
