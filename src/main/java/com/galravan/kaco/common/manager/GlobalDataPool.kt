package com.galravan.kaco.common.manager

/**
 * Process-wide singleton: each value outlives the screen that set it and stays until overwritten.
 */
object  GlobalDataPool {
    //首页定位
    var positionIndex : Int? = null

    /**
     * 登录页专用
     */
    //是否登录页启动
    var loginActivity : Boolean = false
    //来源：邀请码的形式
    var fromType : String? = null

    /**
     * 发布页专用
     */
    //typeCode : 发表页面分类跳转
    var typeCode: String = ""

    //客服链接
    var customerUrl : String = ""

    /**
     * 动态详情页专用
     */
    //红包个数
    var redPacketCount : Int = 0
}
