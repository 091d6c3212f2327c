/*
 * Serializable holder of two ticket counts, each defaulting to zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class PropBean (
    var chatTicketCnt:Int = 0,//聊天券张数
    var voiceTicketCnt:Int = 0//语音条
):Serializable
