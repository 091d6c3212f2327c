/*
 * Connects to the engine through the IVideoSource callbacks. onInitialize keeps the engine's frame
 * consumer, onStart marks this instance as the one that receives frames, and onStop or onDispose
 * clears that mark. The static consume entry point lets the preprocessor push frames without
 * holding a reference: they go to whichever instance started last and are dropped when none is
 * active.
 */
package com.galravan.kaco.common.agora

import android.os.SystemClock
import io.agora.capture.video.camera.VideoCaptureFrame
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource

/**
 * 自定义视频源: 把采集(经预处理)后的画面推给声网引擎。引擎开始推流时 onStart，之后每帧由
 * PreprocessorSenseTime 交给 consume；停止推流后的帧丢弃。
 */
class RtcVideoConsumer : IVideoSource {

    private var frameConsumer: IVideoFrameConsumer? = null

    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        frameConsumer = consumer
        return consumer != null
    }

    override fun onStart(): Boolean {
        // An onStart from another instance later on replaces this one as the active source.
        active = this
        return true
    }

    override fun onStop() {
        // The mark is cleared only if this instance is still active, so stopping an older source
        // does not cut off a newer one.
        if (active === this) {
            active = null
        }
    }

    override fun onDispose() {
        onStop()
        frameConsumer = null
    }

    override fun getBufferType(): Int = BUFFER_TYPE_BYTE_ARRAY

    override fun getCaptureType(): Int = CAPTURE_TYPE_CAMERA

    override fun getContentHint(): Int = CONTENT_HINT_NONE

    private fun push(frame: VideoCaptureFrame) {
        // Frames without image bytes or without a format are skipped.
        val data = frame.image ?: return
        val format = frame.format ?: return
        frameConsumer?.consumeByteArrayFrame(
            data,
            FORMAT_NV21,
            format.width,
            format.height,
            // 竖屏推流，前置摄像头画面方向相反
            if (frame.mirrored) 270 else 90,
            SystemClock.elapsedRealtime()
        )
    }

    companion object {
        // 声网 MediaIO 的取值
        private const val BUFFER_TYPE_BYTE_ARRAY = 2
        private const val CAPTURE_TYPE_CAMERA = 1
        private const val CONTENT_HINT_NONE = 0
        private const val FORMAT_NV21 = 3

        /**
         * 正在推流的视频源
         */
        @Volatile
        private var active: RtcVideoConsumer? = null

        @JvmStatic
        fun consume(frame: VideoCaptureFrame) {
            active?.push(frame)
        }
    }
}
