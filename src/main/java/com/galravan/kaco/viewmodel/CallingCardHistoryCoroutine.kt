package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.getCallingCardHistoryInfo.
internal val callingCardHistoryCoroutine: suspend (Any?) -> Unit = {}
