package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.TplBean
import java.io.Serializable

/**
 * A gift offered in the gift panel or the bag, also the payload of a received gift message.
 * chatGiftId and prodType go into the send form; giftUnit and specialParams (the animation) carry
 * over to the send result. bag marks an entry of the user's bag, with bagCount pieces left. In a
 * gift message giftName, pic and giftCount describe the gift, and tipsInfo is the tip shown under
 * it. Serializable because PKGiftBean is.
 */
data class LiveGiftDto(
    var chatGiftId: Int = 0,
    var giftName: String = "",
    var pic: String = "",
    var prodType: String = "",
    var giftUnit: String = "",
    var giftCount: Int = 0,
    var bag: Boolean = false,
    var bagCount: Int = 0,
    var specialParams: SpecialParams = SpecialParams(),
    var tipsInfo: TplBean? = null
) : Serializable
