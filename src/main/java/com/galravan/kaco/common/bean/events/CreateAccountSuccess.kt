package com.galravan.kaco.common.bean.events

import java.io.Serializable

/**
 * 账号注册成功事件
 */
class CreateAccountSuccess : Serializable
