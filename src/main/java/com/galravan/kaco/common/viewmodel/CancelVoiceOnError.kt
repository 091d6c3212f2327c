package com.galravan.kaco.common.viewmodel

// Errors of the cancel request are ignored.
suspend fun PhoneCallViewModel.cancelVoiceOnError() {}
