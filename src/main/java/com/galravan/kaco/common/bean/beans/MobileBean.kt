package com.galravan.kaco.common.bean.beans

//本机号码
data class MobileBean(var mobile: String = "")
