/*
 * Serializable mutable holder pairing a message text with a seconds count.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class RunWayMessage : Serializable {
    var seconds: Long = 0
    var message: String = ""
}
