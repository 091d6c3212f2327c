/*
 * Type codes for custom message payloads; most values repeat the constant name, but casing varies,
 * so a value must be matched exactly as written.
 */
package com.galravan.kaco.common.constant

object MessageCustomBeanType {
    /**
     * Value is mixed-case Red_Packet, not the upper-case constant name.
     */
    const val RED_PACKET = "Red_Packet"//红包消息
    const val SYSTEM_MESSAGE = "SYSTEM_MESSAGE"//系统消息
    const val Expression_Animation = "Expression_Animation"
    const val Expression_Privilege = "Expression_Privilege"
    const val Gift = "Gift"
    const val FRIEND_MESSAGE = "FRIEND_MESSAGE"//亲友提醒消息

    /**
     * Has the same comment as SYSTEM_MESSAGE but its own distinct value, so the two codes are not
     * interchangeable.
     */
    const val COLORFUL_SYSTEM_MESSAGE = "COLORFUL_SYSTEM_MESSAGE"//系统消息
    const val Voice_Conmmunication_Simulate = "Voice_Conmmunication_Simulate"   //语音沟通
    const val Initim_Attention = "Initim_Attention"  //亲友关注状态
    const val MessageFee = "MessageFee"
    const val MessageInvite = "MessageInvite"

    const val PrivateChatRiskWarning = "PrivateChatRiskWarning"
    /**
     * Value starts lower-case, unlike its constant name SendRoom.
     */
    const val SendRoom = "sendRoom"   //发送房间名称消息
    const val PostShare = "PostShare"   //分享主播动态消息
}
