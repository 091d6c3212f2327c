package com.galravan.kaco.common.utils

/**
 * 应用设置的键值存储（引导标记、美颜参数、草稿等），一个 SharedPreferences 文件。
 */
object SPUtils : PreferencesStore("kaco_settings")
