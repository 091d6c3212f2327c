package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.updatePhoto.
internal val updatePhotoCoroutine: suspend (Any?) -> Unit = {}
