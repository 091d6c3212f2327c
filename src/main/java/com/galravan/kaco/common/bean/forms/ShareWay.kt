package com.galravan.kaco.common.bean.forms

/**
 * 分享途径
 */
enum class ShareWay {
    /**
     * 微信朋友
     */
    WXFriends,

    /**
     * 微信朋友圈
     */
    WXTimeline,

    /**
     * Q朋友
     */
    QQFriends,

    /**
     * Q空间
     */
    QQZone,

    /**
     * 微信小程序
     */
    WXMini
}
