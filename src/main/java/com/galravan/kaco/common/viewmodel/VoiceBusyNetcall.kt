/*
 * Reports busy through socialService for the passed callId, which shadows the view model's own
 * callId.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.bean.forms.NetcallIdForm
import com.galravan.kaco.common.suger.dataConvert

suspend fun PhoneCallViewModel.voiceBusyNetcall(callId: Long) {
    socialService.voiceBusy(NetcallIdForm(callId)).dataConvert()
}
