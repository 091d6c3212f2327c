package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * One anchor badge of UserInfoInRoom.anchorBadges. Serializable because UserInfoInRoom is. The
 * app reads none of its fields, so it declares none; parsers skip the keys the server sends.
 */
class SingleBadge : Serializable
