package com.galravan.kaco.common.bean.beans

/**
 * A user's home page. Call prices are the target's (voiceFee, videoFee) and the viewer's own
 * (myVoiceFee, myVideoFee). seeMaxCoverNum limits how many pictures show unblurred, -1 for no
 * limit. black and targetBlack are "True" or "False": whether the viewer blocked the target, and
 * the reverse. pullUrl is the stream of a live broadcast, empty when the user is not live. likes,
 * followers, connectRate and callScore come as display text.
 */
data class HomePageInfo(
    var userId: Long = 0,
    var nickname: String = "",
    var headPic: String = "",
    var picList: List<String> = ArrayList(),
    var seeMaxCoverNum: Int = -1,
    var mySign: String = "",
    var sex: String = "",
    var age: Int = 0,
    var country: String = "",
    var countryName: String = "",
    var onlineStatus: String = "",
    var charmLevel: Int = 0,
    var userLevel: Int = 0,
    var follow: Boolean = false,
    var liked: Boolean = false,
    var likes: String = "",
    var followers: String = "",
    var voiceFee: Int = 0,
    var videoFee: Int = 0,
    var myVoiceFee: Int = 0,
    var myVideoFee: Int = 0,
    var videoFree: Boolean = false,
    var connectRate: String = "",
    var callScore: String = "",
    var userTag: List<TagInfoItem> = ArrayList(),
    var giftWallList: List<GiftWallBean> = ArrayList(),
    var pullUrl: String = "",
    var black: String = "",
    var targetBlack: String = ""
)
