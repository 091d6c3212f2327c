/*
 * Open, serializable subclass of ProgramAnchor that adds level, program name and head picture
 * fields.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

open class AnchorBasicInfo : ProgramAnchor(), Serializable {
    var anchorLevel: Int = 0
    var programName: String = ""
    var headPic: String = ""
}
