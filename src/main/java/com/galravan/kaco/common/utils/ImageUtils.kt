package com.galravan.kaco.common.utils

import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import com.galravan.kaco.common.R
import com.galravan.kaco.common.helper.DensityHelper
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.interfaces.WebpAnimatorListener
import java.io.File

/**
 * 图片加载（Fresco SimpleDraweeView）：给控件设置图片地址和 controller，下载与缓存由 Fresco 完成。
 * Relative paths from the server are completed with StringHelper.getOssImgUrl; sizes in Float
 * are dp, sizes in Int are px.
 */
object ImageUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val SCHEMES = listOf("http://", "https://", "file://", "res://", "asset://", "content://", "data:")

    /** Image address -> Uri; null for an empty address. */
    private fun toUri(url: String?): Uri? {
        if (url.isNullOrBlank()) return null
        val lower = url.lowercase()
        if (SCHEMES.any { lower.startsWith(it) }) return Uri.parse(url)
        return Uri.parse(StringHelper.getOssImgUrl(url))
    }

    private fun resUri(view: SimpleDraweeView, resId: Int): Uri =
        Uri.parse("res://${view.context.packageName}/$resId")

    private fun show(
        view: SimpleDraweeView,
        uri: Uri?,
        resize: ResizeOptions? = null,
        postprocessor: Postprocessor? = null,
        autoPlay: Boolean = true,
        listener: ControllerListener<ImageInfo>? = null
    ) {
        if (uri == null) {
            view.setImageURI(null as Uri?)
            return
        }
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
            .setResizeOptions(resize)
            .setPostprocessor(postprocessor)
            .build()
        val builder = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(view.controller)
            .setAutoPlayAnimations(autoPlay && listener == null)
        if (listener != null) builder.setControllerListener(listener)
        view.controller = builder.build()
    }

    private fun dpResize(width: Float, height: Float): ResizeOptions? =
        if (width > 0 && height > 0) ResizeOptions(DensityHelper.dp2px(width), DensityHelper.dp2px(height)) else null

    /** 按 width × height（dp）解码；autoPlay 为 false 时动图不自动播放。 */
    fun loadImage(view: SimpleDraweeView, url: String?, width: Float, height: Float, autoPlay: Boolean = true) {
        show(view, toUri(url), dpResize(width, height), autoPlay = autoPlay)
    }

    /** 头像，按 100dp 见方解码。 */
    fun loadImageAvatar(view: SimpleDraweeView, url: String?) {
        show(view, toUri(url), dpResize(100f, 100f))
    }

    /** 原尺寸解码。 */
    fun loadImageNoResize(view: SimpleDraweeView, url: String?) {
        show(view, toUri(url))
    }

    fun loadImageFitCenter(view: SimpleDraweeView, url: String?) {
        view.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        show(view, toUri(url))
    }

    /** 按 width × height（px）解码。 */
    fun loadImageInPx(view: SimpleDraweeView, url: String?, width: Int, height: Int) {
        show(view, toUri(url), if (width > 0 && height > 0) ResizeOptions(width, height) else null)
    }

    /** 加载中与失败时显示占位图。 */
    fun loadImageWithPlaceHolder(view: SimpleDraweeView, url: String?, placeHolder: Int = R.mipmap.pic_place_holder_rect) {
        view.hierarchy.setPlaceholderImage(placeHolder)
        view.hierarchy.setFailureImage(placeHolder)
        show(view, toUri(url))
    }

    /**
     * 模糊图：blur 为模糊的迭代次数，sampling 为模糊半径（1..25）；width / height（px）大于 0 时按此尺寸解码。
     */
    fun loadImageWithBlur(view: SimpleDraweeView, url: String?, blur: Int, sampling: Int, width: Int = 0, height: Int = 0) {
        val resize = if (width > 0 && height > 0) ResizeOptions(width, height) else null
        show(view, toUri(url), resize, IterativeBoxBlurPostProcessor(blur.coerceAtLeast(1), sampling.coerceIn(1, 25)))
    }

    /** 本地文件（路径或 file:// / content:// 地址），width / height 为 dp。 */
    fun loadNativeFilePath(view: SimpleDraweeView, path: String?, width: Float = 0f, height: Float = 0f) {
        if (path.isNullOrEmpty()) {
            show(view, null)
            return
        }
        val uri = if (path.startsWith("file://") || path.startsWith("content://")) Uri.parse(path) else Uri.fromFile(File(path))
        show(view, uri, dpResize(width, height))
    }

    /** 本地图片资源；resId 为 0 时清空。 */
    fun loadImageLocal(view: SimpleDraweeView, resId: Int) {
        show(view, if (resId == 0) null else resUri(view, resId))
    }

    /**
     * 本地动图资源（webp / gif），播放 loopCount 遍；Int.MAX_VALUE 为一直播放。
     */
    fun loadWebpImageLocal(view: SimpleDraweeView, resId: Int, loopCount: Int = 1) {
        show(view, resUri(view, resId), listener = LoopListener(loopCount, null))
    }

    /**
     * 播放一个动图地址 loopCount 遍，通过 listener 报告开始、结束与失败。
     */
    fun showAnimator(view: SimpleDraweeView, url: String, loopCount: Int, listener: WebpAnimatorListener) {
        show(view, toUri(url), listener = LoopListener(loopCount, listener))
    }

    /**
     * Starts the animation when it is set and stops it after loopCount loops. The loop length comes
     * from the drawable's getLoopDurationMs when it has one (Fresco's animated drawables); without
     * it the image plays as its file says and the end is reported at once for a still image.
     */
    private class LoopListener(
        private val loopCount: Int,
        private val listener: WebpAnimatorListener?
    ) : BaseControllerListener<ImageInfo>() {

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            if (animatable == null) {
                listener?.onStart()
                listener?.onEnd()
                return
            }
            animatable.start()
            listener?.onStart()
            if (loopCount == Int.MAX_VALUE) return
            val loopMs = loopDuration(animatable)
            if (loopMs <= 0) {
                if (listener != null) mainHandlerPost(0) { listener.onEnd() }
                return
            }
            mainHandlerPost(loopMs * loopCount.coerceAtLeast(1)) {
                animatable.stop()
                listener?.onEnd()
            }
        }

        override fun onFailure(id: String?, throwable: Throwable?) {
            listener?.onError()
        }

        private fun loopDuration(animatable: Animatable): Long = try {
            (animatable.javaClass.getMethod("getLoopDurationMs").invoke(animatable) as Number).toLong()
        } catch (e: Exception) {
            0L
        }

        private fun mainHandlerPost(delayMs: Long, action: () -> Unit) {
            mainHandler.postDelayed({ action() }, delayMs)
        }
    }

    /**
     * The file of this image in Fresco's disk cache, or null when it is not cached (or the
     * pipeline is not set up). Blocking: call it off the main thread.
     */
    fun getCachedImageOnDisk(uri: Uri): File? = try {
        val key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), null)
        (Fresco.getImagePipelineFactory().mainFileCache.getResource(key) as? FileBinaryResource)?.file
    } catch (e: Exception) {
        null
    }
}
