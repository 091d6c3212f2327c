/*
 * Plain class, not a data class, so equality is by reference and toString is default.
 */
package com.galravan.kaco.common.bean.beans

class PkCreateInfo {
    var duration: Int = 0
    var pkId: Int = 0
    var programId: Long = 0
    var status: String = ""
    var giftMode: String = ""
}
