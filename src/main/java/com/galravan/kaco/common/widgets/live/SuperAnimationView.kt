package com.galravan.kaco.common.widgets.live

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galravan.kaco.common.bean.beans.AnimEventBean
import com.galravan.kaco.common.bean.beans.AnimModel
import com.galravan.kaco.common.bean.events.AnimatorEvent
import com.galravan.kaco.common.constant.AnimationTypes
import com.galravan.kaco.common.interfaces.WebpAnimatorListener
import com.galravan.kaco.common.utils.ImageUtils
import org.greenrobot.eventbus.EventBus

/**
 * 全屏礼物动画层：一次播一个动画，播完（或失败）后隐藏自己并发出 AnimatorEvent，
 * 页面收到后再播队列里的下一个。动画地址取 AnimModel.extraObject["AnimEventBean"]
 * 的 webUrl（动态 webp），没有时用 gifUrl；两者都没有的动画直接算播完。
 */
class SuperAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val gifView = WebpGifView(context)
    private var playing = false

    /** 动画迟迟加载不出来（网络卡住）时也结束，免得后面的动画一直排队 */
    private val timeout = Runnable { finish() }

    init {
        addView(gifView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = View.GONE
        // The layer only shows the animation; touches go to the page below.
        isClickable = false
    }

    /** 是否正在播放 */
    fun animing(): Boolean = playing

    fun showGIFAnim(model: AnimModel) {
        if (model.animType != AnimationTypes.GIF || playing) return
        val bean = model.extraObject["AnimEventBean"] as? AnimEventBean
        val url = bean?.webUrl?.takeIf { it.isNotEmpty() } ?: bean?.gifUrl ?: ""
        playing = true
        if (url.isEmpty()) {
            // Nothing this view can play (e.g. an svga-only gift): done at once, on the next frame
            // so that the page's queue does not recurse.
            post { finish() }
            return
        }
        visibility = View.VISIBLE
        postDelayed(timeout, MAX_PLAY_MS)
        ImageUtils.showAnimator(gifView, url, 1, object : WebpAnimatorListener {
            override fun onStart() {}

            override fun onEnd() {
                finish()
            }

            override fun onError() {
                finish()
            }
        })
    }

    private fun finish() {
        if (!playing) return
        playing = false
        removeCallbacks(timeout)
        visibility = View.GONE
        gifView.controller = null
        EventBus.getDefault().post(AnimatorEvent())
    }

    override fun onDetachedFromWindow() {
        // The page is going away: drop the animation without asking for the next one.
        playing = false
        removeCallbacks(timeout)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val MAX_PLAY_MS = 15_000L
    }
}
