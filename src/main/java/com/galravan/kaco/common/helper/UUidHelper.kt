/*
 * Keeps one device identifier in its own private SharedPreferences file. Saving uses apply(), so
 * the write reaches disk in the background, but getUUID sees the new value at once.
 */
package com.galravan.kaco.common.helper

import android.content.Context
import com.galravan.kaco.common.init.CommonInit

/**
 * 设备唯一标识的全局存储：单独的一个 SharedPreferences 文件，退出登录、清会话都不会动它。
 */
object UUidHelper {
    private const val FILE = "kaco_global_uuid"
    private const val KEY = "GLOBAL_UUID"

    private val prefs
        get() = CommonInit.getInstance().context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** 已保存的标识，没有时为空串。 */
    fun getUUID(): String = prefs.getString(KEY, "") ?: ""

    fun saveGlobalUUID(uuid: String) {
        prefs.edit().putString(KEY, uuid).apply()
    }
}
