package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.PhotoUpdate

/**
 * Each invoke creates a distinct MutableLiveData<PhotoUpdate>, never a shared instance.
 */
internal object `PhotoUpdateLiveDataFactory` : Function0<MutableLiveData<PhotoUpdate>> {
    override fun invoke() = MutableLiveData<PhotoUpdate>()
}
