/*
 * Describes one animation event message with preset platform, message type and display defaults,
 * plus its list of resource items.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.constant.AnimationTypes

class AnimEventCfg(val userId: Long = 0, nickname: String = "") {
    var levelValue: Int = 0
    var platform: String = "WEB"
    var animId: String = "1"
    var animName: String = "守护天使入场动画"
    var animType: String = AnimationTypes.NONE
    var msgType: String = "ANIMATION"
    var type: String = "busi.msg"
    var display: String = "PUBLIC_CHAT"
    /**
     * LinkedHashMap keeps extra entries in insertion order.
     */
    var extraObject: Map<String, Any> = LinkedHashMap()
    var resources: List<AnimEventItem> = emptyList()
}
