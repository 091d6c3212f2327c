package com.galravan.kaco.common.basic

/**
 * 加密后真正发出去的请求体: {"data":"<AES 密文, Base64>"}
 */
data class RealRequestBean(var data: String = "")
