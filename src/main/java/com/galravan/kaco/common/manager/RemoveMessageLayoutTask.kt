/*
 * Runnable that takes the given view out of the WindowManager, and does nothing once the view is
 * no longer attached.
 */
package com.galravan.kaco.common.manager

import android.view.View
import android.view.WindowManager

private class RemoveMessageLayoutTask(
    private val layoutView: View,
    private val systemService: WindowManager
) :
    Runnable {

    override fun run() {
        if (layoutView.isAttachedToWindow) {
            systemService.removeView(layoutView)
        }
    }

}
