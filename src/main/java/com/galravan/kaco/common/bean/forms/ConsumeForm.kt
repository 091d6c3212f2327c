package com.galravan.kaco.common.bean.forms

/**
 * 普通赠送form
 */
class ConsumeForm(
        programId: Long,
        var count: Int = -1,//消费次数
        var giftId: Int = -1,//自定义的礼物
        var fromBag:String,//是否从背包里扣除
        var prodType: String = "",//礼物类型
        var shareUserId: String = "",//分销员ID(非必填)
):ProgramIdForm(programId)
