/*
 * Accepts the view model's current callId through socialService, passing the reply to dataConvert.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.bean.forms.NetcallIdForm
import com.galravan.kaco.common.suger.dataConvert

suspend fun PhoneCallViewModel.acceptVoiceNetcall() {
    socialService.netcallAccept(NetcallIdForm(callId)).dataConvert()
}
