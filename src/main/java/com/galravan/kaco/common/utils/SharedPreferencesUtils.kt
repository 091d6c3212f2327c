package com.galravan.kaco.common.utils

/**
 * 运行状态的键值存储（通话中标记、登录方式、设备 UUID、Branch 参数、聊天背景等）。
 */
object SharedPreferencesUtils : PreferencesStore("kaco_state")
