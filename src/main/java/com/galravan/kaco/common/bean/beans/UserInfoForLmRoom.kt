/*
 * Holds one user's profile, level and display data for a room in a serializable data class whose
 * mutable properties all have defaults, so it builds with no arguments.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class UserInfoForLmRoom(
    var userId: Long = -1,
    var headPic: String = "",
    var nickname: String = "",
    var score: Double = 0.0,
    var smallPic: String = "",
    var royalLevel: Int = 0,
    var type: String? = null,
    var headFrame: String = "",
    var nickName: String = "",
    var picId: String = "",
    var identityId: Int = -1,
    var programId: Long? = null,
    var introduce: String? = null,
    var guard: String ?= null,
    var levelMap: UserLevelMap = UserLevelMap(),
    var goodsList: MutableList<String> = mutableListOf(),
    var speakCount: Int = 0,
    var nickColor: String = "",
    var online: Boolean = true,
    var sex: String = ""
) : Serializable {
    /**
     * TOP and OTHERS are two distinct integer codes, 0 and 1, declared as plain vals rather than
     * const, so Java reads them through companion getters.
     */
    companion object {
        val TOP = 0
        val OTHERS = 1
    }
}
