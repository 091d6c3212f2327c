/*
 * Mutable Serializable holder whose fields all have defaults (null, zero, false, or a fresh empty
 * list or object), so any field not assigned keeps its default when read.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class UserEnterRoomRespDto : Serializable {
    var action: String? = null
    var user: UserInfo?= null
    var totalContribute: Long = 0
    var anchor: AnchorBasicInfo ?= null
    var heatValue: Long = 0
    var roomMicInfo: MicInfo ?= null
    var mysteryTtl: Long = 0
    var speakTtl: Long = 0
    var royalCount: Int = 0
    var onlineUserNum: Int = 0
    /**
     * Starts as an empty list rather than null, so it can be iterated without a null check;
     * onlineUserNum is stored separately and is not computed from this list's size.
     */
    var onlineUsers: ArrayList<UserInfoForLmRoom> = arrayListOf()
    var pking: Boolean = false
    var follow: Boolean = false
    var groupMember: Boolean =false
    /**
     * Each instance gets its own new ShareObject, so this field is never null by default.
     */
    var share = ShareObject()
    /**
     * Nullable Boolean, so null (not set) stays distinct from false.
     */
    var showGame: Boolean? = null
    var bottomPuppo: BottomPuppo? = null
    var gameList: List<SingleGame> = arrayListOf()
    var honorCount: Int? = null
    var guardCount: Int? = null
    var guardSurplusDay: Int? = null
    var prettyId: Long? = null
    var redPackets: ArrayList<YearRedPackageResult> = arrayListOf()
    var showTasks: Boolean = false
    var showReceive: Boolean = false
    var activity: ActivityBean = ActivityBean()
    var adList: ArrayList<RoomBanner> = arrayListOf()
    /**
     * Unlike adList, this defaults to null rather than an empty list, so readers must handle null.
     */
    var poppuAds: ArrayList<RoomBanner> ?= null
    var salvationInfo: PkMicSalvationStartInfo ?= null
    var fansClockIn: Boolean = false
    var runway: RunWayMessage? = null
}
