/*
 * Serializable data class of message title, body, picture and touch type and value strings.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SysMsgBean(
    var touchValue: String = "",
    var touchType: String = "",
    var title: String = "",
    var body: String = "",
    var pic: String = "") : Serializable
