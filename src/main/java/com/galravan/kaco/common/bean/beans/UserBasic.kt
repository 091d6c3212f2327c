package com.galravan.kaco.common.bean.beans

/**
 * A user as the account and relation lists give it: the signed-in user's own profile and counts,
 * and the rows of the follow, follower, like and greet lists.
 *
 * following, followers, likes, their increments, beans and coins come as display text. logId is
 * the paging cursor of the like list, and timeStr the time shown in it; a user with userId below 1
 * is a blank separator row there. isGreet tells whether the user already greeted today.
 */
data class UserBasic(
    var userId: Long = 0,
    var nickname: String = "",
    var headPic: String = "",
    var sex: String = "",
    var age: Int = 0,
    var birthDate: String = "",
    var mySign: String = "",
    var country: String = "",
    var countryName: String = "",
    var countryEditable: Boolean = false,
    var onlineStatus: String = "",
    var userType: String = "",
    var charmLevel: Int = 0,
    var userLevel: Int = 0,
    var following: String = "",
    var followers: String = "",
    var followersIncr: String = "",
    var likes: String = "",
    var likesIncr: String = "",
    var beans: String = "",
    var coins: String = "",
    var starFollow: Boolean = false,
    var isGreet: Boolean = false,
    var logId: Long = 0,
    var timeStr: String = ""
)
