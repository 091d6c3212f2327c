/*
 * Plain holder of gift fields, each nullable and defaulting to empty or zero.
 */
package com.galravan.kaco.common.bean.beans

class SuperLuckGiftContext(
    var goodsName: String?="",
    var coin: Long?=0,
    var goodsPicId: String?="",
    var nickname: String?=""
)
