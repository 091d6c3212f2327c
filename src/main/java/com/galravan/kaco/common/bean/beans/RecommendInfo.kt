/*
 * Serializable program recommendation; playInfo alone may be null, the rest default to empty
 * strings or zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class RecommendInfo : Serializable {
    var city: String = ""
    var coverPic: String = ""
    var nickname: String = ""
    var programName: String = ""
    var heatValue: Long = 0
    var playInfo: PlayInfo? = null
    var programId: Long = 0
}
