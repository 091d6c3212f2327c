package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.getAccountList.
internal val accountListCoroutine: suspend (Any?) -> Unit = {}
