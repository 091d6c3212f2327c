/*
 * Shows a full-screen FancyShowCaseView overlay from a layout resource, tinted translucent black
 * by default and without animations; touching closes it, and showOnce limits each id's guide to
 * one showing.
 */
package com.galravan.kaco.common.utils

import android.app.Activity
import com.galravan.kaco.common.R
import me.toptas.fancyshowcase.FancyShowCaseView

object GuideManager {
    fun showGuide(act:Activity, resId: Int, id:String, color:Int = R.color.percent50translucentBlack){
        FancyShowCaseView.Builder(act)
            .fitSystemWindows(false)
            .backgroundColor(GlobalUtils.getColor(color))
            .closeOnTouch(true)
            .customView(resId,null)
            .showOnce(id)
            .enterAnimation(null)
            .exitAnimation(null)
            .build()
            .show()
    }
}
