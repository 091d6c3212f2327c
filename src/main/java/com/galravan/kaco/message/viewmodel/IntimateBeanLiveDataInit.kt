/*
 * Acts as a no-argument factory that produces a new, empty MutableLiveData for IntimateBean values
 * on each call.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.IntimateBean

internal object IntimateBeanLiveDataInit : () -> MutableLiveData<IntimateBean> {
    override fun invoke() = MutableLiveData<IntimateBean>()
}
