package com.galravan.kaco.core.dialog

import android.util.Log
import com.bigkoo.pickerview.d.d_2
import java.util.Date

/**
 * Only logs under "pvTime". One stateless instance is shared.
 */
internal class LogTimeSelectChangedListener : d_2 {
    override fun a(date: Date?) {
        Log.i("pvTime", "onTimeSelectChanged")
    }

    companion object {
        val instance = LogTimeSelectChangedListener()
    }
}
