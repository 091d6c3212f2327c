/*
 * Holds one gift-list row for a multi-item adapter, where the row's item type depends on whether
 * userId is set.
 */
package com.galravan.kaco.common.bean.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 礼物列表
 */
data class FinderGiftBean(
        var userId: Long? = null,
        var nickname: String = "",
        var headPic: String = "",
        var country: String = "",
        var giftCount: Int = 0,
        var giftId: Long = 0,
        var giftPic: String = "") : MultiItemEntity {

    override val itemType: Int
        get() {
            // A null userId gives item type 0, and any set userId gives item type 1.
            return if (userId == null) {
                0
            } else {
                1
            }
        }
}
