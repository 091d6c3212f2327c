/*
 * Task progress states: not finished, not yet claimed, and claimed.
 */
package com.galravan.kaco.common.constant

object BirdTaskStatus {

    const val NotFinish = "NotFinish"  //未完成
    const val NotReceive = "NotReceive"  //未领取
    const val Received = "Received"  //已领取

}
