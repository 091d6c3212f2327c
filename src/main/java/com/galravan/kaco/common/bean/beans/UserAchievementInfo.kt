package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Achievement part of UserInfoInRoom. Serializable because UserInfoInRoom is. The app reads none
 * of its fields, so it declares none; parsers skip the keys the server sends.
 */
class UserAchievementInfo : Serializable
