/*
 * Serializable holder of package item fields. Every property has a non-null default, so a new
 * instance holds empty strings, zeros and false.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class PackageResult : Serializable {
    var isLiving: Boolean = false
    var anchorPic: String = ""
    var nickName: String = ""
    var goodId = 0
    var goodName: String = ""
    var goodPic: String = ""
    var anchorLevel = 0
    var isEquiped: Boolean = false
    var programId: Long = 0
    var expTime: String = ""
    var programName: String = ""
}
