package com.galravan.kaco.common.viewmodel

// Errors of the busy request are ignored.
suspend fun PhoneCallViewModel.voiceBusyOnError() {}
