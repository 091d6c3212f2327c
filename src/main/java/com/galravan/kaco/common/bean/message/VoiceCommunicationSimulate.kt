package com.galravan.kaco.common.bean.message

import java.io.Serializable

/**
 * The payload of a call-record message (CustomSimulateMessage of type
 * "Voice_Conmmunication_Simulate"). type is the outcome: "CANCEL", "RECEIVE_REFUSE", "RECEIVE_BUSY",
 * "RECEIVE_NOT_ACCEPT", "MINE_REFUSE" or "CONMMUNICATION_FINISH"; callType "Video" or "Voice";
 * duration in seconds. thisTimeCoins is what this side earned in the call and is shown as
 * presentCoins; sentTime above 0 is the time the record is stamped with; needRefresh puts the
 * record in a GROUP conversation instead of the private one.
 */
data class VoiceCommunicationSimulate(
    var type: String = "",
    var callType: String = "",
    var duration: Long = 0L,
    var billUserID: Long = 0L,
    var totalBeans: Long = 0L,
    var thisTimeCoins: String = "",
    var discountName: String = "",
    var isSelfSimulate: Boolean = false,
    var callId: Long = 0L,
    var createUserID: Long = 0L,
    var sentTime: Long = 0L,
    var needRefresh: Boolean = false
) : Serializable {

    /** The coins shown under the record: this side's earnings of the call. */
    val presentCoins: String
        get() = thisTimeCoins
}
