package com.galravan.kaco.common.bean.events

import java.io.Serializable

/**
 * 用于通知 播放和停止播放
 * start ：true 开始播放
 *         false，停止播放
 */
class VideoPlayerEvent(var start: Boolean): Serializable
