/*
 * Acts as a no-argument factory that creates a fresh, empty MutableLiveData for TranslateBean
 * values on each call.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.TranslateBean

internal object TranslateBeanLiveDataInit : () -> MutableLiveData<TranslateBean> {
    override fun invoke() = MutableLiveData<TranslateBean>()
}
