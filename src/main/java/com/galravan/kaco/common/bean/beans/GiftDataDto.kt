package com.galravan.kaco.common.bean.beans

/**
 * The gift panel's data (SocialService.giftsInfoJiu): the gifts on offer, the user's balance and
 * whether the bag changed since it was last loaded.
 */
data class GiftDataDto(
    var giftList: List<LiveGiftDto> = ArrayList(),
    var beans: Long = 0L,
    var bagChange: Boolean = false
)
