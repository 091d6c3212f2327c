/*
 * Stateless click listener that only writes an info log under the "pvTime" tag; one shared
 * instance is reused.
 */
package com.galravan.kaco.core.dialog

import android.util.Log
import android.view.View

internal class LogCancelClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Log.i("pvTime", "onCancelClickListener")
    }

    companion object {
        val instance = LogCancelClickListener()
    }
}
