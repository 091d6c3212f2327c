package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.UserTaskBean

/**
 * A fresh MutableLiveData<UserTaskBean> comes back from every invoke, with no sharing.
 */
internal object `UserTaskLiveDataFactory` : Function0<MutableLiveData<UserTaskBean>> {
    override fun invoke() = MutableLiveData<UserTaskBean>()
}
