package com.galravan.kaco.common.bean.events

import java.io.Serializable

/**
关闭注册登录界面
 */
class FinishToLoginEvent : Serializable
