/*
 * Gift holder whose fields are nullable except coin, which is a non-null Long.
 */
package com.galravan.kaco.common.bean.beans

class SuperLuckGiftEvent(
    var goodsName: String?="",
    var coin: Long=0,
    var goodsPicId: String?="",
    var nickname: String?="",
    var userId: Long?=0
)
