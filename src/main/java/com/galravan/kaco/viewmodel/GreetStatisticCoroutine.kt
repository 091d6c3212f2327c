package com.galravan.kaco.viewmodel

// No-op suspend block used by MineViewModel.greetStatistic.
internal val greetStatisticCoroutine: suspend (Any?) -> Unit = {}
