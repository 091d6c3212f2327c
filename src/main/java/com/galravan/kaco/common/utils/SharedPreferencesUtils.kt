package com.galravan.kaco.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.galravan.kaco.common.init.CommonInit

/**
 * 运行状态的键值存储（通话中标记、登录方式、设备 UUID、Branch 参数、聊天背景等）。
 */
object SharedPreferencesUtils {
    private const val FILE = "kaco_state"

    private val prefs: SharedPreferences
        get() = CommonInit.getInstance().context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    fun commitBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).commit()
    }

    fun commitString(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }
}
