/*
 * Click handler that ignores the clicked view and calls AppHelper.openTouch with "Recharge".
 */
package com.galravan.kaco.agora.activity

import android.view.View
import com.galravan.kaco.common.helper.AppHelper

internal object RechargeClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        AppHelper.openTouch("Recharge")
    }
}
