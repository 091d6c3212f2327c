package com.galravan.kaco.common.constant

/**
 * 语音消息 结果 类型 .
 */
object VoiceResultType {
    /**
     * Each value is identical to its constant name, character for character.
     */
    const val RECEIVE_BUSY = "RECEIVE_BUSY"//繁忙
    const val RECEIVE_REFUSE = "RECEIVE_REFUSE"//拒绝
    const val RECEIVE_NOT_ACCEPT = "RECEIVE_NOT_ACCEPT"//未接听
    const val CANCEL = "CANCEL"//取消
    const val MINE_REFUSE = "MINE_REFUSE"//自己已经结束
    const val CONMMUNICATION_FINISH = "CONMMUNICATION_FINISH"//通信结束
}
