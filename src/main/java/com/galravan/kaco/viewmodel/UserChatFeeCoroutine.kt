package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.getUserChatFee.
internal val userChatFeeCoroutine: suspend (Any?) -> Unit = {}
