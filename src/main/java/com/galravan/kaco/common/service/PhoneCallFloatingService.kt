/*
 * Shows a small overlay window above other apps during a call or live stream, renders the local
 * camera preview inside it, and opens the call or stream screen when tapped. onCreate fills one
 * shared WindowManager.LayoutParams, sized 106×160 dp near the bottom right. onStartCommand adds
 * the window once: it also watches the publish view model's finishFlag to hide the floating view,
 * and attaches the preview. FloatingOnTouchListener moves the window by changing that same
 * layoutParams and tells drags from taps. After a drag, animationToSide slides the window to the
 * nearest side edge.
 */
package com.galravan.kaco.common.service

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.LifecycleService

import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.agora.checkFrame.UploadFrameManager
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.VoiceFloatingManager
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.permission.PermissionUtils
import com.galravan.kaco.common.viewmodel.PhoneCallViewModel
import com.galravan.kaco.common.viewmodel.PublishViewModel
import com.facebook.drawee.view.SimpleDraweeView

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

class PhoneCallFloatingService : LifecycleService(), View.OnClickListener {
    /**
     * Keeps the window this far from the left and right edges, both while dragging and when
     * snapping to a side.
     */
    private val mHorizontalMargin = dp2px(15)
    private val mTopMargin = dp2px(45)
    /**
     * The top and bottom margins are used only for clamping during a drag.
     */
    private val mBottomMargin = dp2px(55)
    private var display: View? = null
    private var mContainer: ViewGroup? = null
    private var ivVoiceFloat: ImageView? = null
    private var sdvHead: SimpleDraweeView? = null
    private var windowManager: WindowManager? = null
    /**
     * A single instance is changed by onCreate, the touch listener and the side animator; a change
     * shows on screen only after updateViewLayout.
     */
    private var layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
    private var sideAnimator: ValueAnimator? = null
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Despite its name, true means the current press is a drag; it is shared by the touch listener
     * and its return value.
     */
    private var isClick = false
    /**
     * Returns null, so the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        windowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams.format = PixelFormat.RGBA_8888
        // TYPE_APPLICATION_OVERLAY is required from API 26 on; older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.gravity = Gravity.START or Gravity.TOP
        // Not touch modal lets touches outside the window reach the app behind it; not focusable
        // keeps key input away from the window.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.width = this.dp2px(106)
        layoutParams.height = this.dp2px(160)
        // At density 3 on a 1080 px wide screen: 1080 − 318 − 45 = 717, so the right edge sits one
        // margin from the screen edge.
        layoutParams.x = ScreenUtils.getScreenWidth() - layoutParams.width - mHorizontalMargin
        layoutParams.y =
            ScreenUtils.getScreenHeight() - ScreenUtils.getStatusHeight() - layoutParams.height - this.dp2px(
                110
            )
    }

    private fun showFloatingWindow() {
        // Without overlay permission nothing is added: display stays null and show stays true, so
        // a later start command tries again.
        if (PermissionUtils.checkFloatPermission(this)) {
            val inflater = LayoutInflater.from(this)
            display = inflater.inflate(R.layout.view_call_floating, null)
            windowManager?.addView(display, layoutParams)
            mContainer = display?.findViewById(R.id.cv_voice_service)
            sdvHead = display?.findViewById(R.id.sdv_head)
            ivVoiceFloat = display?.findViewById(R.id.iv_voice_float)
            display?.setOnTouchListener(FloatingOnTouchListener())
            display?.setOnClickListener(this)
            // Cleared only after a successful add, so repeated start commands add no second window
            // and no second finishFlag observer.
            show = false
        }
    }

    override fun onDestroy() {
        // removeView is called only for a view that was actually added.
        if (display != null) {
            windowManager?.removeView(display)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (show) {
            showFloatingWindow()
            // The observer is bound to this service's lifecycle. The value is reset to null first,
            // so the same true is not handled again.
            mVoiceChatViewModel.finishFlag.observe(this, {
                if (it == true) {
                    mVoiceChatViewModel.finishFlag.value = null
                    VoiceFloatingManager.hideFloatingView()
                }
            })
            setLocalView()
        }
        return super.onStartCommand(intent, flags, startId)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cv_voice_service -> {
                val bundle = Bundle()
                // The extra goes with whichever screen is opened below.
                bundle.putString("From_Floating", "True")
                // back to the screen the window stands for: the call, else the live stream
                if (PhoneCallViewModel.isCallOnline()) {
                    KacoViewModelManager.phoneCallPrepositionViewModel.goToPhoneCall(bundle)
                } else {
                    ARouter.getInstance().build("/AGORA/activity/PublishActivity").with(bundle).navigation()
                }
            }
        }
    }
    private fun setLocalView() {
        mContainer?.let {
            // Each call adds another full-size texture view to the container. It also becomes the
            // local preview target and is handed to UploadFrameManager.
            val textureView = RtcEngine.CreateTextureView(baseContext.applicationContext)
            it.addView(textureView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            AgoraManager.mVideoManager.setLocalPreview(textureView, "Surface1")
            UploadFrameManager.mVideoTexture = textureView
        }
    }

    /**
     * Does nothing for audio-only users or when the container is missing. Hidden render mode crops
     * the remote video to fill the view, and the uid is stored as the view's tag.
     */
    private fun setupRemoteVideo(uid: Int, isVideo: Boolean) {
        mContainer?.let {
            if (isVideo) {
                val textureView = RtcEngine.CreateTextureView(baseContext.applicationContext)
                it.addView(textureView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                AgoraManager.mRtcEngine?.setupRemoteVideo(
                    VideoCanvas(
                        textureView,
                        VideoCanvas.RENDER_MODE_HIDDEN,
                        uid
                    )
                )
                textureView.tag = uid
            }
        }
    }
    private val mVoiceChatViewModel: PublishViewModel = KacoViewModelManager.getPublishViewModel()
    private var show = true
    /**
     * 悬浮窗触摸监听
     */
    private inner class FloatingOnTouchListener : View.OnTouchListener {
        /**
         * Last raw pointer position, so each move event shifts the window only by the delta since
         * the previous event.
         */
        private var x = 0f
        private var y = 0f
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            view ?: return false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x = event.rawX
                    y = event.rawY
                    isClick = false
                    startTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    endTime = System.currentTimeMillis();
                    // A press that moved, or was held longer than 100 ms, counts as a drag, so the
                    // window snaps to a side. A shorter tap without movement leaves isClick false,
                    // so the view's own click handling runs.
                    isClick = isClick || (endTime - startTime) > 0.1 * 1000L;
                    if (isClick) {
                        animationToSide();
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    isClick = true;
                    val nowX = event.rawX
                    val nowY = event.rawY
                    val movedX = nowX - x
                    val movedY = nowY - y
                    x = nowX
                    y = nowY

                    // 处理整个悬浮窗口移动
                    var finalX = (layoutParams.x + movedX).toInt()
                    val maxX =
                        ScreenUtils.getScreenWidth() - mHorizontalMargin - layoutParams.width
                    if (finalX < mHorizontalMargin) {
                        finalX = mHorizontalMargin
                    } else if (finalX > maxX) {
                        finalX = maxX
                    }

                    layoutParams.x = finalX

                    var finalY = layoutParams.y + movedY.toInt()
                    val minY = mTopMargin
                    // The vertical bound uses the real screen height less the status bar, so the
                    // window stays between the top and bottom margins.
                    val maxY = ScreenUtils.getRealScreenHeight() - ScreenUtils.getStatusHeight() -
                            mBottomMargin - layoutParams.height
                    if (finalY < minY) {
                        finalY = minY
                    } else if (finalY > maxY) {
                        finalY = maxY
                    }

                    layoutParams.y = finalY

                    windowManager?.updateViewLayout(view, layoutParams)
                }
                else -> {
                }
            }
            // Returning true once a drag has started keeps the view's own click handling from
            // firing on release. A quick tap returns false, so the click reaches onClick.
            return isClick
        }
    }

    private fun animationToSide() {
        // The window's horizontal centre is compared with half the screen width to choose a side.
        val windowCenterX = ScreenUtils.getScreenWidth() / 2
        val isAttached = display?.isAttachedToWindow() ?: false
        if (isAttached) {
            // Example on a 1080 px screen: x 300 with width 318 puts the centre at 459, below 540,
            // so the window snaps to the left margin.
            val sideX: Int = if (layoutParams.x + (display?.width ?: 0) / 2 > windowCenterX) {
                ScreenUtils.getScreenWidth() - mHorizontalMargin - layoutParams.width
            } else {
                0 + mHorizontalMargin
            }
            // Cancelling first stops two animators from writing layoutParams.x at the same time.
            sideAnimator?.cancel()

            sideAnimator = ValueAnimator.ofInt(layoutParams.x, sideX)
            sideAnimator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                layoutParams.x = (animation.animatedValue as? Int ?: 0)
                // Attachment is checked again on every frame, because the view can be removed
                // during the 200 ms slide.
                val isAttached = display?.isAttachedToWindow() ?: false
                if (isAttached) {
                    windowManager?.updateViewLayout(display, layoutParams)
                }
            })
            sideAnimator?.setDuration(200)
            sideAnimator?.start()
        }

    }
}
