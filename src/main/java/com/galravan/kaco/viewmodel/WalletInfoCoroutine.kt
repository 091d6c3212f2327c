package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.getWalletInfo.
internal val walletInfoCoroutine: suspend (Any?) -> Unit = {}
