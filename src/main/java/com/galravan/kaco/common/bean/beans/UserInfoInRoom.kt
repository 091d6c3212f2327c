/*
 * Carries a user's in-room profile and the boolean flags for which actions apply, in a
 * serializable class with a no-argument constructor and mutable, defaulted properties.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class UserInfoInRoom: Serializable {
    /**
     * Stays null until set; Java serialization of a non-null value also needs UserAchievementInfo,
     * and likewise IntimateVO, to be serializable.
     */
    var achievementInfo: UserAchievementInfo? = null
    var age: Int = 0
    var anchorLevel: Int = 0
    var canInteractive: Boolean = false
    var canReport: Boolean = false
    var follow: Boolean = false
    var hasOperate: Boolean = false
    var intimateVO: IntimateVO? = null
    var magpieCnt: Int = 0
    var mystery: Boolean = false
    var prettyId: Long? = null
    var prettyNum: Long? = null
    var prettyNumLevel: Int = 0
    var royalLevel: Int = 0
    var showAddFriend: Boolean = false
    var showAt: Boolean = false
    var showHomePage: Boolean = false
    var showPrivateChat: Boolean = false
    var userId: Long = 0
    var userLevel: Int = 0
    var authMark: String = ""

    var badgesPic: MutableList<String> = mutableListOf()
    var city: String = ""
    var headPic: String = ""
    var magpieList: MutableList<String> = mutableListOf()
    var mySign: String = ""
    var nickname: String = ""
    var royalPic: String = ""
    var sex: String = ""

    var userTags: MutableList<String> = mutableListOf()

    var userTag: String = ""

    var nickcolor : String = ""

    var headPicFrame: String = ""

    /**
     * Unlike the mutable lists above, this is a read-only List, so it is replaced whole rather
     * than edited in place.
     */
    var anchorBadges: List<SingleBadge> = listOf()

}
