package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.UserLevelInfo

/**
 * It holds no field, so repeated invoke calls give independent MutableLiveData instances.
 */
internal object `UserLevelInfoLiveDataFactory` : Function0<MutableLiveData<UserLevelInfo>> {
    override fun invoke() = MutableLiveData<UserLevelInfo>()
}
