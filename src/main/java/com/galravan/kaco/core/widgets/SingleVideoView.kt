/*
 * Wraps a VideoView inflated from a layout. playingUrl is its only state: play sets it, while stop
 * and the error listener clear it. play compares against it, so repeated calls with the same
 * stream are skipped.
 */
package com.galravan.kaco.core.widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.VideoView
import com.galravan.kaco.core.R

/**
 * 单路视频（直播拉流预览）：play 传入地址后静音循环播放；同一地址重复调用不会重新开始。
 * 离开窗口时停止播放。
 */
class SingleVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView: VideoView

    /** 正在播放的地址，空串表示没有播放 */
    var playingUrl: String = ""
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_single_video, this, true)
        videoView = findViewById(R.id.video_view)
        // Looping and mute are set on every prepare, so they hold for each new url.
        videoView.setOnPreparedListener { player ->
            player.isLooping = true
            player.setVolume(0f, 0f)
        }
        // 拉流失败时清空地址，下次 play 会重试
        videoView.setOnErrorListener { _, _, _ ->
            playingUrl = ""
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            true
        }
    }

    fun play(url: String) {
        // Empty urls are ignored without stopping the current stream.
        if (url.isEmpty() || url == playingUrl) return
        playingUrl = url
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
    }

    fun stop() {
        // Does nothing when idle, so detaching an idle view makes no player call.
        if (playingUrl.isEmpty()) return
        playingUrl = ""
        videoView.stopPlayback()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
