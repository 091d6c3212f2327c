/*
 * Stateless listener that only logs under "pvTime" when the picker's date changes;
 * TimerPickerDialog attaches its single shared instance.
 */
package com.galravan.kaco.core.dialog

import android.util.Log
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import java.util.Date

internal class LogTimeSelectChangedListener : OnTimeSelectChangeListener {
    override fun onTimeSelectChanged(date: Date?) {
        Log.i("pvTime", "onTimeSelectChanged")
    }

    companion object {
        val instance = LogTimeSelectChangedListener()
    }
}
