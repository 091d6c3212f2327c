/*
 * Serializable holder pairing an isSelf flag with privilegeNum, which is kept as a string.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class UserPrerogativeCardInfo : Serializable {
    var isSelf: Boolean = false
    var privilegeNum: String = ""
}
