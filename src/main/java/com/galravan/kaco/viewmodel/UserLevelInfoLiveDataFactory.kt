package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.UserLevelInfo

/**
 * It holds no field, so repeated invoke calls give independent c0 instances.
 */
internal object `UserLevelInfoLiveDataFactory` : Function0<c0<UserLevelInfo>> {
    override fun invoke() = c0<UserLevelInfo>()
}
