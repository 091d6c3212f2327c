package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.UserTaskBean

/**
 * A fresh c0<UserTaskBean> comes back from every invoke, with no sharing.
 */
internal object `UserTaskLiveDataFactory` : Function0<c0<UserTaskBean>> {
    override fun invoke() = c0<UserTaskBean>()
}
