/*
 * Serializable pair of tips strings, both defaulting to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SendGiftTipsInfo(
    var tipsInfo: String = "",
    var textParams: String = ""
) : Serializable
