package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.PhotoUpdate

/**
 * Each invoke creates a distinct c0<PhotoUpdate>, never a shared instance.
 */
internal object `PhotoUpdateLiveDataFactory` : Function0<c0<PhotoUpdate>> {
    override fun invoke() = c0<PhotoUpdate>()
}
