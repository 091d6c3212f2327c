/*
 * Serializable holder for a no-reply count and a string-to-string map, which starts empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable
import java.util.HashMap

class FateQuickMatchChangeBean(
    var noReplyNum: Int = 0,
    var fateInfo: HashMap<String, String> = HashMap()
) : Serializable
