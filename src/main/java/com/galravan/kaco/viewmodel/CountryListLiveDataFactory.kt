package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.Country

/**
 * Each call returns a new c0 typed to the read-only List<Country>.
 */
internal object `CountryListLiveDataFactory` : Function0<c0<List<Country>>> {
    override fun invoke() = c0<List<Country>>()
}
