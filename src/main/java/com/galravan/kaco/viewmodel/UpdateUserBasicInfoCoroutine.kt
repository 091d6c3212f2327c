package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.updateUserBasicInfo.
internal val updateUserBasicInfoCoroutine: suspend (Any?) -> Unit = {}
