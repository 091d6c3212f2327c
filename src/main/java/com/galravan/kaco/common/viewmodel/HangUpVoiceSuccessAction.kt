/*
 * Reports the hang-up to the server with the call id and current duration. It then sends a
 * CONMMUNICATION_FINISH message built from the server's billing result. When mType is CALLING and
 * mNeedComment is set, it also navigates to the comment screen.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.bean.beans.NetCallHangUpBean
import com.galravan.kaco.common.bean.forms.NetcallHangUpForm
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.utils.SessionUtils

internal class HangUpVoiceSuccessAction(
    private val model: PhoneCallViewModel
) {
    suspend operator fun invoke() {
        // An unset duration is sent as 0.
        val root = model.socialService.netcallHangUp(NetcallHangUpForm(model.callId, model.duration.value ?: 0))
        val netCallHangUpBean = root.dataConvert<NetCallHangUpBean>()
        model.sendSimulateMessage(
            VoiceCommunicationSimulate(
                "CONMMUNICATION_FINISH",
                model.mCallType,
                netCallHangUpBean.duration,
                billUserID = netCallHangUpBean.billUserId,
                totalBeans = netCallHangUpBean.totalBeans,
                thisTimeCoins = if (netCallHangUpBean.billUserId == SessionUtils.userId) "" else netCallHangUpBean.presentCoins,
                discountName = model.netCallBeanData.value?.discountName ?: ""
            )
        )
        if(model.mType == "CALLING" && model.mNeedComment){
            model.navigateToComment(netCallHangUpBean)
        }
    }
}
