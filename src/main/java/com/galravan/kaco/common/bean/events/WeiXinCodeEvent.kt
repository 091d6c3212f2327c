package com.galravan.kaco.common.bean.events

/**
 * 第三方登录中微信登录统一抛出登录码
 */
class WeiXinCodeEvent(val code: String)
