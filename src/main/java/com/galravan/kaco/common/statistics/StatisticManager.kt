/*
 * Keeps login and recharge events as formatted text lines. Each public helper builds one string
 * and record appends it to a bounded in-memory list, then writes it to ULog. The list is guarded
 * by its own monitor, and recordedEvents returns a copy, so a reader's list does not change while
 * record runs.
 */
package com.galravan.kaco.common.statistics

import com.galravan.kaco.common.utils.ULog

/**
 * 埋点：登录流程和充值的事件。没有统计服务可发，事件只写日志并留在内存里（最近 200 条）。
 */
object StatisticManager {

    private const val MAX_EVENTS = 200

    private val events = ArrayList<String>()

    /** 已记录的事件，旧的在前，如 "login CLICK_LOGIN_TYPE type=Mobile"。 */
    val recordedEvents: List<String>
        get() = synchronized(events) { ArrayList(events) }

    /**
     * 登录流程的一步。loginType 是登录方式（"Mobile"、"Facebook"、"Google"），
     * errorMsg / phoneNumber 是失败原因或手机号，没有时为空。
     */
    fun loginEventStatistic(
        event: String,
        loginType: String? = null,
        errorMsg: String = "",
        phoneNumber: String = ""
    ) {
        val text = StringBuilder("login ").append(event)
        // Empty optional fields are left out, so a call with only event "X" records "login X".
        if (!loginType.isNullOrEmpty()) text.append(" type=").append(loginType)
        if (errorMsg.isNotEmpty()) text.append(" error=").append(errorMsg)
        if (phoneNumber.isNotEmpty()) text.append(" phone=").append(phoneNumber)
        record(text.toString())
    }

    /**
     * 充值的一步（step 如 "Purchase"），code 和 message 是结果。
     */
    fun accessRechargeLog(sku: String, step: String, code: Int, message: String) {
        record("recharge $step sku=$sku code=$code message=$message")
    }

    private fun record(line: String) {
        synchronized(events) {
            events.add(line)
            // Each add happens under the lock, so the list is at most one over the cap and
            // dropping the first item keeps the newest 200; removeAt(0) shifts the whole list.
            if (events.size > MAX_EVENTS) events.removeAt(0)
        }
        ULog.i("statistic: $line")
    }
}
