package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.PhotoInfo

/**
 * A new MutableLiveData<PhotoInfo> comes back per call, with nothing stored on the object.
 */
internal object `PhotoInfoLiveDataFactory` : Function0<MutableLiveData<PhotoInfo>> {
    override fun invoke() = MutableLiveData<PhotoInfo>()
}
