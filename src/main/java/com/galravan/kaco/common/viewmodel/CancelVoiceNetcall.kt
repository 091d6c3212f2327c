/*
 * Cancels the current callId with the given type through socialService, then calls dataConvert on
 * the reply.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.bean.forms.NetcallCancelForm
import com.galravan.kaco.common.suger.dataConvert

suspend fun PhoneCallViewModel.cancelVoiceNetcall(type: String) {
    socialService.netcallCancel(NetcallCancelForm(callId, type)).dataConvert()
}
