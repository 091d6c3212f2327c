package com.galravan.kaco.common.constant

/**
 * 播放来源
 */
object PlayerFrom {
    const val Chat: String = "Chat"
    const val GuessYouLike: String = "GuessYouLike" //猜你喜欢
    const val Magpie: String = "Magpie" //喜鹊闪
    const val ViewerCard: String = "ViewerCard" //观众卡片
    /**
     * Unlike the others, destroyAccount begins in lower case while its name is upper snake case.
     */
    const val DESTROY_ACCOUNT: String = "destroyAccount"//注销账号
    const val Follow: String = "Follow" //关注
    const val Home: String = "Home" //首页
    const val Manager: String = "Manager" //管理
    const val Push: String = "Push" //推送
    const val Watched: String = "Watched" //访客
    const val Guard: String = "Guard" //守护
    const val Social: String = "Social" //交友
    const val RN: String = "RN" //RN内容
    /**
     * This differs in case from MessageCustomBeanType.SendRoom, whose value is sendRoom.
     */
    const val SendRoom: String = "SendRoom" //寄房
    const val FloatWindow: String = "FloatWindow" //浮窗
    const val FlowerRank: String = "FlowerRank" //鲜花榜
    const val UserHome: String = "UserHome" //用户主页
}
