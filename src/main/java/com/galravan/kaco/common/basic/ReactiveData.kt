package com.galravan.kaco.common.basic

/**
 * 带状态的结果，放进 LiveData 让界面同时拿到成功的数据或失败的原因。
 * 由 convertRtData()(SUCCESS) 和 convertError()(NETWORK_ERROR) 生成。
 */
data class ReactiveData<T>(
    val state: NetStateType,
    val data: T? = null,
    val error: Throwable? = null
)
