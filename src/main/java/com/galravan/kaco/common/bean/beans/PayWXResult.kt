package com.galravan.kaco.common.bean.beans

//初始化微信支付需要的参数
data class PayWXResult(var wechat: String = "", var beans: Long = 0)
