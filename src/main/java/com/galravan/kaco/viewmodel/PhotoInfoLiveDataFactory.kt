package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.PhotoInfo

/**
 * A new c0<PhotoInfo> comes back per call, with nothing stored on the object.
 */
internal object `PhotoInfoLiveDataFactory` : Function0<c0<PhotoInfo>> {
    override fun invoke() = c0<PhotoInfo>()
}
