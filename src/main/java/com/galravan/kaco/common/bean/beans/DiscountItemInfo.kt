package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 *
 * 优惠券信息：如：一对一优惠券
 */

data class DiscountItemInfo(
        var count: Int = 0,//此优惠券数量
        var discount: Int = 0, //优惠券折扣
        var expTime: String = "", //折扣券失效时间
        var prodGoodType: String = "",//折扣商品类型
        var prodId: Int = 0,//产品id
        var prodName: String = "",//产品名称
        var prodPic: String = "" //产品图片

)
    : Serializable
