package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 *
 * 优惠券使用限制信息对象
 */

data class CouponItemInfo(
        var couponType: String = "",//优惠券类型
        var typeValue: Int = 0,//商品设置值或者是否包邮
        var useValue: Int = 0,//使用条件
        var expDate: String = "",//过期时间
        var couponName: String = "",//优惠券名称
        var couponRecordId: Long = 0,//优惠券id
        var useClients: String = "",//使用范围
        var canUse: Boolean = false, //true代表可以使用
        var isSelector: Boolean = false,//true代表进行购物，将要优惠那一部分对象
        var useCount: Int = 0,//购买次数
        var total: Int = 0 //总共多少次
) : Serializable
