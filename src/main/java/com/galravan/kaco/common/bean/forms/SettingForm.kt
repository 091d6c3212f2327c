package com.galravan.kaco.common.bean.forms

/**
 * 修改设置表单
 */
class SettingForm(
        /**
         * 生人勿扰价格
         */
        var privateMsgFee: Int? = null,
        /**
         * 折叠私信开关, Y-开，N-关
         */
        var foldMsg: String? = null,
        /**
         * 文字速配开关, Y-开，N-关
         */
        var answer: String? = null,
        /**
         * 私信提醒开关, Y-开，N-关
         */
        var privateMsgRemind: String? = null,
        /**
         * 关注提醒开关, Y-开，N-关
         */
        var followRemind: String? = null,
        /**
         * 是否接收临时视频聊天, Y-是，N-否
         */
        var videoMatch: String? = null,
        /**
         * 消息通知, Y-开，N-关
         */
        var msgRemind: String? = null,
        /**
         * 是否接听临时语音, Y-是，N-否
         */
        var voiceAnswer: String? = null,
        /**
         * 接听语音价格
         */
        var voiceFee: String? = null,
        /**
         * 是否接听临时视频, Y-是，N-否
         */
        var videoAnswer: String? = null,
        /**
         * 接听视频价格
         */
        var videoFee: String? = null,

        /**
         * 是否开启隐身守护票, Y-开启，N-关闭
         */
        var hideGuard: String? = null,
        /**
         * 是否开启隐身用户等级, Y-开启，N-关闭
         */
        var hideLevel: String? = null,
        /**
         * 是否开启隐身礼物墙, Y-开启，N-关闭
         */
        var hideGiftWall: String? = null,
        /**
         * 是否开启匿名送礼物, Y-开启，N-关闭
         */
        var anonymousGift: String? = null,
        /**
         * 是否隐藏地点, Y-开启，N-关闭
         */
        var hideLocation: String? = null
)
