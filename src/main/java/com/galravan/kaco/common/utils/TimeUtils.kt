/*
 * Formats timestamps and second counts for display: dates in the default locale and time zone,
 * chat times chosen by how recent they are, and durations as zero-padded clock text.
 */
package com.galravan.kaco.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** 日期，如生日 "1995-03-08"。 */
    const val TIME_FORMAT_YEAR_2 = "yyyy-MM-dd"

    /** 日期加时间，如 "2021-07-01 18:05"。 */
    const val TIME_FORMAT_YEAR_3 = "yyyy-MM-dd HH:mm"

    /**
     * A new SimpleDateFormat on each call, as that class isn't thread-safe.
     */
    fun formatTime(time: Long, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(time))

    /**
     * 聊天列表里的时间：今天 "HH:mm"，今年内 "MM-dd HH:mm"，更早按 format。
     */
    fun formatMessageTime(time: Long, format: String = TIME_FORMAT_YEAR_3): String {
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        // Day of year is only compared within the same year, so the same day in an earlier year
        // uses format; a later time this year gets "MM-dd HH:mm".
        val sameYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        return when {
            sameYear && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) -> formatTime(time, "HH:mm")
            sameYear -> formatTime(time, "MM-dd HH:mm")
            else -> formatTime(time, format)
        }
    }

    /** 通话时长：秒数转 "mm:ss"，满一小时为 "HH:mm:ss"，如 75 -> "01:15"。 */
    fun countDownTimeFormat1(seconds: Long): String {
        // Negative input is clamped to 0, giving "00:00".
        val s = seconds.coerceAtLeast(0)
        val h = s / 3600
        // For example, 3725 gives h=1, m=2, sec=5, hence "01:02:05".
        val m = s % 3600 / 60
        val sec = s % 60
        // Locale.US keeps ASCII digits whatever the device language.
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%02d:%02d", m, sec)
    }

    fun countDownTimeFormat1(seconds: Int): String = countDownTimeFormat1(seconds.toLong())

    /** 优惠倒计时：剩余秒数转 "HH:mm:ss"（小时可超过 24），如 90061 -> "25:01:01"。 */
    fun countDownTimeDisCountFormat(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /** 今天的日期 "yyyy-MM-dd"。 */
    fun getTimeShowDate(): String = formatTime(System.currentTimeMillis(), TIME_FORMAT_YEAR_2)
}
