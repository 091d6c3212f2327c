package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.getWithdrawDetailInfo.
internal val withdrawDetailInfoCoroutine: suspend (Any?) -> Unit = {}
