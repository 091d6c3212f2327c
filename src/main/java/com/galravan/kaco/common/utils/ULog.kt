/*
 * i always logs under the fixed tag below, while d and e take the caller's tag.
 */
package com.galravan.kaco.common.utils

import android.util.Log
import java.util.logging.Logger

/**
 * 日志：i/d/e 写到 Android Log，getLogger 给出按名字区分的 java.util.logging.Logger。
 */
object ULog {
    private const val TAG = "Kaco"

    /**
     * The JDK returns the same Logger for the same name.
     */
    fun getLogger(name: String): Logger = Logger.getLogger(name)

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
