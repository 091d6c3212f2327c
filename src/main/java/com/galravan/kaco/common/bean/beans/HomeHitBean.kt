/*
 * Serializable record of a nullable red packet, guess-you-like bean and type string.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HomeHitBean(
        var redPacket: RedPacketBean? = null,
        var guessULike: GuessULikeBean? = null,
        var type: String? = null) : Serializable
