package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * The result of a fast match, pushed by the server as an IM event (MessageProcessor
 * FastMatchResultProcessor): type "Success" (userInfo is the matched user; callType and bizId start
 * the call) or "Timeout". Serializable because it travels to MatchSuccessActivity as an extra.
 */
data class FastMatchResultBean(
    var type: String = "",
    var callType: String = "",
    var bizId: String = "",
    var userInfo: MatchUser = MatchUser(),
    // "Timeout" 时给用户看的提示，可为空
    var toastMsg: String = ""
) : Serializable {

    data class MatchUser(
        var userId: Long = 0L,
        var nickname: String = "",
        var headPic: String = "",
        var sex: String = "",
        var age: Int = 0,
        var country: String = ""
    ) : Serializable
}
