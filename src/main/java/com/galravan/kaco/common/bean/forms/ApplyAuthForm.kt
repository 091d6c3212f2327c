package com.galravan.kaco.common.bean.forms

/**
 * 审核上传的请求表单
 */
data class ApplyAuthForm(var applyType: String = "", var pic: String? = null, var videoCover: String? = null, var videoUrl: String? = null)
