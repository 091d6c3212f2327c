/*
 * Holds one user's display data for presentation: level, avatar, nickname, badge pictures,
 * manager, guard and mystery flags, royal styling and danmaku card state. Every property has a
 * default and is mutable, and the class does no checks or derivation, so a bare instance is valid
 * and callers fill fields as needed.
 */
package com.galravan.kaco.common.bean.beans

/**
 * Desc: 用户信息
 */
class UserInfo {
    /**
     * Defaults to 0 until assigned. The class does not override equals or hashCode, so two
     * instances with the same ID still compare by identity.
     */
    var userId: Long = 0

    /**
     * 用户级别
     */
    var userLevel: Int = 0

    /**
     * 用户头像
     */
    var headPic: String = ""

    /**
     * 用户昵称
     */
    var nickname: String = ""

    /**
     * 用户徽章列表
     */
    var badgesPic: MutableList<String> = mutableListOf()

    /**
     * 房间管理员
     */
    var roomManager: Boolean = false

    /**
     * 官方管理员
     */
    var officalManager: Boolean = false

    /**
     * 房间守护
     */
    var roomGuard: Boolean = false

    /**
     * 神秘人
     */
    var mystery: Boolean = false

    /**
     * 贵族等级
     */
    var royalLevel: Int = 0

    /**
     *名字颜色
     */
    var nickColor: String = ""

    /**
     * 呢称发光特效
     */
    var lightColor: String = ""

    /**
     * 贵族图标（登录页，昵称前）
     */
    var royalPic: String = ""

    /**
     * 贵族小标（顶部贵族）
     */
    var royalSmallPic: String = ""

    /**
     * 是否拥有免费弹幕卡，有则展示
     */
    var hasFreeDanMu: Boolean = false

    /**
     * =0主动触发；=1异动触发  0/1
     */
    var bagChange: Boolean = false

    /**
     * 弹幕卡数量
     */
    var danMuCard: Int = 0


}
