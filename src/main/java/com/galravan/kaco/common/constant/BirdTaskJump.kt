/*
 * Task jump targets as strings; InviteFriend, Recharge and LiveRoom share values with the matching
 * BannerTouchType entries.
 */
package com.galravan.kaco.common.constant

object BirdTaskJump {

    const val AnonyVoiceCall = "AnonyVoiceCall"  //开启匿名音频
    const val Message = "Message"  //首页消息
    const val Recharge = "Recharge"  //充值
    const val FriendHome = "FriendHome"  //友港
    const val InviteFriend = "InviteFriend"  //邀请好友
    const val LiveRoom = "LiveRoom"  //语音房

}
