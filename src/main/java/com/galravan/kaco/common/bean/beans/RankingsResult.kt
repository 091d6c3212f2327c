/*
 * Holds one ranking entry's user profile and contribution score; entries compare and hash by
 * userId alone, so duplicates collapse in sets.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class RankingsResult: Serializable {
    var userId: Long = 0 // 用户Id
    var nickname: String = "" // 昵称
    var headPic: String = "" // 头像图片
    var nickcolor: String = "" // 昵称颜色
    var badgesPic: MutableList<String> = mutableListOf() // 徽章
    var score: Long = 0 // 贡献度
    var userLevel: Int = 0 // 用户等级
    var royalLevel: Int = 0 // 贵族等级
    var royalPic: String = "" // 贵族图标
    var headFrame: String = ""

    /**
     * Two entries for the same user with different scores are still equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RankingsResult) {
            userId == other.userId
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }
}
