package com.galravan.kaco.common.basic

/**
 * 服务端返回的业务错误(Root.code 不是成功)。
 * specified 为 true 表示调用方在 dataConvert(codes)/withSpecifiedCodes 里声明了要自己处理这个错误码，公共逻辑就不再弹提示。
 */
class ResponseError(
    val busiCode: Int,
    val busiMessage: String,
    val specified: Boolean = false
) : Exception(busiMessage)
