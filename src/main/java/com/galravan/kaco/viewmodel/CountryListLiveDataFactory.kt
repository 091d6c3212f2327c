package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.Country

/**
 * Each call returns a new MutableLiveData typed to the read-only List<Country>.
 */
internal object `CountryListLiveDataFactory` : Function0<MutableLiveData<List<Country>>> {
    override fun invoke() = MutableLiveData<List<Country>>()
}
