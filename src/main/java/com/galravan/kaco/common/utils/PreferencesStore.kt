/*
 * Wraps one private SharedPreferences file named by the constructor, with typed reads that take a
 * default and writes that commit at once; subclasses only choose the file name.
 */
package com.galravan.kaco.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.galravan.kaco.common.init.CommonInit

/**
 * 一个 SharedPreferences 文件上的键值存储；SPUtils、SharedPreferencesUtils 各用一个文件。
 */
open class PreferencesStore(private val file: String) {

    /**
     * Fetched from the app context on each access rather than kept in a field; the platform hands
     * back the same instance for the same file name.
     */
    private val prefs: SharedPreferences
        get() = CommonInit.getInstance().context.getSharedPreferences(file, Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    /**
     * A null stored string also yields the default, so callers never get null.
     */
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    fun getFloat(key: String, def: Float): Float = prefs.getFloat(key, def)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun commitBoolean(key: String, value: Boolean) {
        // commit writes to disk synchronously, so each of these calls blocks until its one value
        // is stored.
        prefs.edit().putBoolean(key, value).commit()
    }

    fun commitInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    fun commitFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).commit()
    }

    fun commitString(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }
}
