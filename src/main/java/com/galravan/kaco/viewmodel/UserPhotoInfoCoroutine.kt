package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.getUserPhotoInfo.
internal val userPhotoInfoCoroutine: suspend (Any?) -> Unit = {}
