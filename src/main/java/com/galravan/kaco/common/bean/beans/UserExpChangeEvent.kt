/*
 * Data class of level and experience values with gift and cache fields, all defaulted so it can be
 * built with no arguments.
 */
package com.galravan.kaco.common.bean.beans

import com.alibaba.fastjson.annotation.JSONField

data class UserExpChangeEvent(
    var newLevel: Int = 0,
    var time: Long = 0,
    var needExpValue: Long = 0,
    var userId: Long = 0,
    var newExp: Long = 0,
    var upgrade: Boolean = false,
    var level: Int = 0,
    var giftName: String = "",
    var cacheStartTime: Long = 0, // 缓存开始时间
    var totalBeans: Long = 0, // 钻石数量
    var giftBeans: Long = 0, // 单个礼物钻石数量
    var times: Int = 0, // 连送个数
    var giftPic: String = "", // 礼物图片url
    var cacheIt: Boolean = false // 是否开启缓存
) {
    /**
     * Declared in the body, so isLuck is left out of the generated equals, hashCode, toString and
     * copy; fastjson maps it to the JSON key "isLuck".
     */
    @JSONField(name = "isLuck")
    var isLuck: Boolean = false
}
