/*
 * Keeps a play-once animation flag in a message's extra JSON string. setAnimationStarted adds the
 * flag to extra and also persists it through RongCloudManager for stored messages.
 * getAnimationStarted parses extra and reports whether the flag is set.
 */
package com.galravan.kaco.common.utils

import com.galravan.kaco.common.manager.RongCloudManager
import io.rong.imlib.model.Message

object MessageUtils {
    //消息动画是否已开始的标记
    private const val animationStarted = "MSG_ANIMATION_STARTED"

    /**
     * 获得动画是否开始 ,有些消息需要只播放一次
     */
    fun getAnimationStarted(msg: Message): Boolean {
        var extraMap: Map<*, *>? = null
        try {
            extraMap = if (!msg.extra.isNullOrEmpty()) {
                JsonUtil.toJsonMap(msg.extra)
            } else null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // A parse failure happens before the assignment, so extraMap is still null here and
            // the result is false.
            return extraMap?.get(animationStarted) == true
        }
        // Only a Boolean true counts, so a string "true" or a missing key gives false.
        return extraMap?.get(animationStarted) == true
    }

    /**
     * 设置消息动画开始播放
     */
    fun setAnimationStarted(msg: Message) {
        try {
            val json = JsonUtil.serializeAsString(
                GlobalUtils.addExtra(
                    msg.extra ?: "", animationStarted,
                    true
                )
            )
            msg.extra = json
            // Ids of zero or less are not persisted, so the flag then lives only in this Message
            // object.
            if (msg.messageId > 0) {
                RongCloudManager.updateMessageExtra(msg.messageId, json)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
