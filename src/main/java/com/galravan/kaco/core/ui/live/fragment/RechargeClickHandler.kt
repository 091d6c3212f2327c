/*
 * Click handler that ignores the clicked view and calls AppHelper.openTouch with the "Recharge"
 * key.
 */
package com.galravan.kaco.core.ui.live.fragment

import android.view.View
import com.galravan.kaco.common.helper.AppHelper

internal object RechargeClickHandler : (View) -> Unit {
    override fun invoke(v: View) {
        AppHelper.openTouch("Recharge")
    }
}
