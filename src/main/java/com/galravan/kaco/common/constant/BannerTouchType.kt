package com.galravan.kaco.common.constant

object BannerTouchType {
    val Home = "Home"  //打开主页
    /**
     * Named Room but the value is "LiveRoom"; matching uses the value.
     */
    val Room = "LiveRoom"  //打开直播间
    val Recharge = "Recharge"  //充值
    val Url = "Url"  //链接
    val Native = "Native"  //原生活动
    const val MINI = "Mini"  //小程序
    const val InviteFriend = "InviteFriend"  //邀请好友
    const val Toast = "Toast"  //提示
    const val OpenLiveRoomAndPlanet = "OpenLiveRoomAndPlanet"  //打开语音房和星球
}
