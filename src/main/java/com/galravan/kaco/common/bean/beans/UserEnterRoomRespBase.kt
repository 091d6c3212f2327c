/*
 * Holds a room-entry response as mapped by fastjson; every field has a default of zero, false,
 * empty or null, so a key absent from the JSON leaves that default in place.
 */
package com.galravan.kaco.common.bean.beans

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class UserEnterRoomRespBase : Serializable {
    var anchorLevel: Int = 0
    var headPic: String = ""
    /**
     * Kotlin gives an isX Boolean the accessors isX and setX, which bean mapping would read as key
     * x; the annotation, repeated below, keeps the JSON key as written.
     */
    @JSONField(name = "isLandscape")
    var isLandscape: Boolean = false
    @JSONField(name = "isLiving")
    var isLiving: Boolean = false
    @JSONField(name = "isPcLive")
    var isPcLive: Boolean = false
    var lastShowTimeDiffText: String = ""
    var micing: Boolean = false
    var playInfo: PlayInfo? = null
    var playUrl: String = ""
    var prePic: String = ""
    var prettyId: Long? = null
    var programId: Long = 0
    var programName: String = ""
    var roomMicInfo: MicInfo? = null
    var screenType: String = ""
    var typeCode: String = ""
    var userId: Long = 0
}
