/*
 * Serializable record for one online user with level values, name, score and image URLs, whose
 * identity rests on userId alone so collections can drop duplicates.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 当前房间在线用户的单个详情
 */
data class OnlineUserInfo(
        var userId: Long = -1,
        var headPic: String = "",//头像
        var userLevel: Int = -1,//用户等级
        var royalLevel: Int = -1,//是否是王牌主播（等级>0王牌、-1不是王牌）
        var roomGuardPic: String = "",//是否守护-用来在头像下方显示是否守护标签
        var roomManagerPic: String = "",//是否房间管理-用来在头像下方显示是否有房管标签
        var royalSmallPic: String = "",//是否王牌-用来在头像右下方显示是否有皇家排名标签
        var badgesPic: ArrayList<String> = ArrayList(),//用户徽章图标Url
        var nickname: String = "",//昵称
        var score: Double = 0.0,//在线排名用户热度
        var royalPic: String = "",//在线排名上的王牌图标
        var headFrame: String = "",//头像挂件icon（非空显示）
        var nickcolor: String = ""//昵称颜色
) : Serializable {
    /**
     * 重写equals和hashCode方法，用于去重
     */
    override fun equals(other: Any?): Boolean {
        // Entries with the same userId are equal even when nickname, score or pictures differ, so
        // two entries left at the default -1 also match.
        return other is OnlineUserInfo && userId == other.userId
    }

    /**
     * Hashes only userId so that hashCode agrees with equals.
     */
    override fun hashCode(): Int {
        return userId.hashCode()
    }
}
