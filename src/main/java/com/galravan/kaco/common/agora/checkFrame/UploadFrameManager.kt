/*
 * Turns call video into JPEG snapshots, uploads them to object storage under "user/green", and
 * then reports each stored URL to the backend with a call id. The singleton holds shared state:
 * one timer in `dispose`, the current call id, and a texture view. startInterval,
 * uploadFrameFromView and voiceCallAlive each dispose the previous timer before starting their
 * own, so only one periodic job runs at a time. uploadFrameFromView and voiceCallAlive also post
 * greenUpload, and when the reply says the call is no longer active they hang up the voice call
 * unless its state is null or CALL_CLOSE. release stops both subscriptions and resets the id,
 * uploadTag and view.
 */
package com.galravan.kaco.common.agora.checkFrame

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.view.TextureView

import com.galravan.kaco.common.bean.forms.GreenUploadForm
import com.galravan.kaco.common.bean.forms.LiveGreenUploadForm
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.AppService
import com.galravan.kaco.common.suger.handleWithResponse
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.nothing
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.bitmap.BitmapUtil

import io.agora.capture.video.camera.VideoCaptureFrame
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

object UploadFrameManager {

    /**
     * Created on first access and reused for every request this object sends.
     */
    private val service: AppService by lazy {
        Requests.create(AppService::class.java)
    }

    /**
     * Shared by all three timer starters, so starting any one of them cancels whichever timer ran
     * before.
     */
    private var dispose: Disposable? = null
    /**
     * Holds only the most recent frame job; uploadFrame overwrites it without disposing the
     * previous one, so release cancels only the latest.
     */
    private var singleDispose: Disposable? = null
    /**
     * Set to true on every startInterval tick; nothing here reads it, and only release sets it
     * back to false.
     */
    var uploadTag: Boolean = false
    /**
     * Gates the uploadFrameFromView ticks; nothing here sets it, and release leaves it as it is.
     */
    var uploadTag2: Boolean = false
    /**
     * The value -1 routes snapshots to the live-stream endpoint; release resets it to 0.
     */
    var currentCallId: Long = 0
    var mVideoTexture: TextureView? = null

    fun release() {
        dispose?.dispose()
        singleDispose?.dispose()
        uploadTag = false
        currentCallId = 0
        mVideoTexture = null
    }

    fun startInterval(interval: Long, callId: Long) {
        // A value of -1 disables checking for this call and leaves the running timer and the
        // stored call id untouched.
        if (interval == -1L) {
            logger("不需要上传鉴黄")
            return
        }
        currentCallId = callId
        dispose?.dispose()
        // The first tick comes after one interval, then every interval; for example, 30 gives
        // ticks at 30 s, 60 s and 90 s.
        dispose =
            Observable.interval(
                interval,
                interval,
                TimeUnit.SECONDS
            ).subscribe {
                uploadTag = true
            }
    }

    fun uploadFrame(frame: VideoCaptureFrame) {
        val callId = currentCallId
        // The conversion and the upload run on an io-scheduler thread instead of the caller's
        // thread.
        singleDispose =
            Observable.just(frame)
                .observeOn(Schedulers.io())
                .subscribe {
                    // The frame bytes are treated as NV21 with default row strides (null), at the
                    // frame's reported width and height.
                    val yuvImage = YuvImage(
                        frame.image,
                        ImageFormat.NV21,
                        frame.format.width,
                        frame.format.height, null
                    )
                    val outputStream = ByteArrayOutputStream()
                    // Compresses the whole frame at JPEG quality 80, then decodes it again below
                    // to get a Bitmap that can be rotated.
                    yuvImage.compressToJpeg(
                        Rect(
                            0, 0,
                            frame.format.width,
                            frame.format.height
                        ), 80, outputStream
                    )
                    val jpegData = outputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, because this bitmap is
                    // only re-encoded for upload.
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    val bitmap =
                        BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size, options)
                    // Mirrored frames are rotated the opposite way, so both kinds of frame end up
                    // with the same orientation.
                    val angle = if (frame.mirrored) {
                        -90
                    } else {
                        90
                    }
                    logger("BitmapTransform width = ${frame.format.width},height = ${frame.format.height},pixelFormat = ${frame.format.pixelFormat}")
                    // If rotation returns null, the frame is dropped; otherwise the rotated bitmap
                    // is encoded again at quality 80.
                    BitmapUtil.rotateBitmap(bitmap, angle)?.let { rotate ->
                        OssUpLoadManager.uploadData(
                            BitmapUtil.bitmap2Bytes(rotate, 80), "user/green", object : OssUpLoadManager.FileUploadCallback {
                                override fun onProgress(progress: Long, size: Long) {

                                }

                                override fun onResult(code: Int, url: String?) {
                                    // Only code 1 with a URL counts as success; any other result
                                    // is dropped without a retry or a log entry.
                                    if (code == 1 && url != null) {
                                        logger("截图上传成功：$url")
                                        // The id is read when the frame is taken, not when the
                                        // upload finishes. -1 sends the image to the live-stream
                                        // endpoint.
                                        if (callId == -1L) {
                                            service.liveGreenUpload(LiveGreenUploadForm(url))
                                                .nothing()
                                        } else {
                                            service.greenUpload(
                                                GreenUploadForm(
                                                    callId,
                                                    url
                                                )
                                            )
                                                .nothing()
                                        }
                                    }
                                }

                            })
                    }
                }
    }

    // Snapshot height for a 480 px wide capture, keeping the screen's aspect ratio
    private val height = (ScreenUtils.screenHeightFloat / ScreenUtils.screenWidthFloat * 480).toInt()
    /**
     * Captures from a TextureView instead of raw frames. When check is false, it only sends
     * heartbeat reports, which can end the call.
     */
    fun uploadFrameFromView(
        interval: Long,
        callId: Long,
        textureView: TextureView?,
        callType: String,
        check: Boolean
    ) {
        // A value of -1 disables checking and leaves the existing timer running.
        if (interval == -1L) {
            logger("不需要上传鉴黄")
            return
        }
        mVideoTexture = textureView
        currentCallId = callId
        dispose?.dispose()
        // The first tick comes 5 s after the start, then every interval seconds; for example, 60
        // gives 5 s, 65 s and 125 s.
        dispose =
            Observable.interval(
                5,
                interval,
                TimeUnit.SECONDS
            ).subscribe({
                // Ticks do nothing until uploadTag2 is true, although the timer keeps running.
                if (!uploadTag2) {
                    return@subscribe
                }
                // Without check, the empty URL turns the report into a liveness ping; the reply's
                // calling flag decides whether to hang up.
                if (!check) {
                    service.greenUpload(GreenUploadForm(currentCallId, "", callType))
                        .handleWithResponse { body ->
                            if (!body.calling) {
                                KacoViewModelManager.phoneCallViewModel.run bodyRun@{
                                    // No hang-up when no voice state is known yet or the call is
                                    // already closed, so hangUpVoice is not called twice.
                                    if (currentVoiceState.value == null || currentVoiceState.value == "CALL_CLOSE") {
                                        return@bodyRun
                                    }
                                    hangUpVoice()
                                }
                            }
                        }
                    return@subscribe
                }

                // Read on every tick, so after release sets the view to null, later ticks skip the
                // capture.
                val texture = mVideoTexture
                if (texture != null) {
                    // The height is computed once when the object is first used; for example, a
                    // 1080×2340 screen gives 2340/1080×480 = 1040, so the bitmap is 480×1040.
                    val bitmap = texture.getBitmap(480, height)
                    if (bitmap != null) {
                        val bytes = BitmapUtil.bitmap2Bytes(bitmap)
                        OssUpLoadManager.uploadData(
                            bytes,
                            "user/green",
                            object : OssUpLoadManager.FileUploadCallback {
                                override fun onProgress(progress: Long, size: Long) {
                                }

                                override fun onResult(code: Int, url: String?) {
                                    if (code == 1 && url != null) {
                                        logger("截图上传成功：$url")
                                        // Unlike uploadFrame, this reads currentCallId when the
                                        // upload finishes, so a call started in the meantime
                                        // receives this URL.
                                        if (currentCallId == -1L) {
                                            service.liveGreenUpload(LiveGreenUploadForm(url))
                                                .nothing()
                                        } else {
                                            service.greenUpload(
                                                GreenUploadForm(
                                                    currentCallId,
                                                    url,
                                                    callType
                                                )
                                            ).handleWithResponse { body ->
                                                if (!body.calling) {
                                                    KacoViewModelManager.phoneCallViewModel.run bodyRun@{
                                                        if (currentVoiceState.value == null || currentVoiceState.value == "CALL_CLOSE") {
                                                            return@bodyRun
                                                        }
                                                        hangUpVoice()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            })
                    }
                }
            }, {
                // An error ends the interval subscription; it is only printed, and no further
                // ticks follow.
                it.printStackTrace()
            })
    }

    /**
     * A voice-call heartbeat. The first report goes out at once (delay 0) and then one every
     * interval seconds.
     */
    fun voiceCallAlive(interval: Long, callId: Long) {
        if (interval == -1L) {
            return
        }
        currentCallId = callId
        dispose?.dispose()
        dispose =
            Observable.interval(
                0, interval, TimeUnit.SECONDS
            ).subscribe({
                // The empty URL and the "Voice" type mark this as a liveness report with no
                // snapshot attached.
                service.greenUpload(GreenUploadForm(currentCallId, "", "Voice"))
                    .handleWithResponse { body ->
                        if (!body.calling) {
                            KacoViewModelManager.phoneCallViewModel.run bodyRun@{
                                if (currentVoiceState.value == null || currentVoiceState.value == "CALL_CLOSE") {
                                    return@bodyRun
                                }
                                hangUpVoice()
                            }
                        }
                    }
            }, {
                it.printStackTrace()
            })
    }
}
