/*
 * Declares three no-argument callbacks that follow an animated image's playback.
 */
package com.galravan.kaco.common.interfaces

/**
 * 动图（webp/gif）播放的开始、结束与加载失败。
 */
interface WebpAnimatorListener {
    fun onStart()

    fun onEnd()

    fun onError()
}
