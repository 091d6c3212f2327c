package com.galravan.kaco.common.widgets.live

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.galravan.kaco.common.interfaces.WebpAnimatorListener
import com.galravan.kaco.common.utils.ImageUtils

/**
 * 播放动图（webp / gif）的 SimpleDraweeView：离开窗口时暂停动画，回到窗口时继续。
 */
class WebpGifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SimpleDraweeView(context, attrs, defStyle) {

    /**
     * 播放 url 的动图 loopCount 遍（Int.MAX_VALUE 为一直播放），图片加载后按它的宽高比设置 aspectRatio，
     * 这样只给定宽或高时另一边跟着图片比例。
     */
    fun setURIWithAspect(url: String, loopCount: Int) {
        ImageUtils.showAnimator(this, url, loopCount, object : WebpAnimatorListener {
            override fun onStart() {}
            override fun onEnd() {}
            override fun onError() {}
        })
        @Suppress("UNCHECKED_CAST")
        (controller as? AbstractDraweeController<Any, ImageInfo>)?.addControllerListener(
            object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (imageInfo != null && imageInfo.width > 0 && imageInfo.height > 0) {
                        aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                    }
                }
            })
    }

    /** 只有离开窗口时正在播的动画，回来时才接着播（已经播完的不再重播） */
    private var pausedOnDetach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pausedOnDetach) {
            pausedOnDetach = false
            controller?.animatable?.start()
        }
    }

    override fun onDetachedFromWindow() {
        controller?.animatable?.let {
            if (it.isRunning) {
                it.stop()
                pausedOnDetach = true
            }
        }
        super.onDetachedFromWindow()
    }
}
