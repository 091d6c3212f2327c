/*
 * Runs the host's pre-live screen. It asks for microphone and camera access, starts the local
 * camera preview through AgoraManager, and then reacts to LiveData on the shared PublishViewModel:
 * publishData joins the channel, countDownFlag starts a five-step countdown that ends in
 * liveStart, uploadFlag starts frame uploads, faceCountData toggles the framing guides, and
 * finishFlag closes the screen. One-shot flags are set back to null as soon as they are consumed,
 * so a value delivered again does not repeat the action. On destroy, the screen either hands off
 * to the floating view or stops capture, depending on whether the model is still publishing.
 */
package com.galravan.kaco.agora.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.agora.R
import com.galravan.kaco.agora.beauty.BeautyViewModel
import com.galravan.kaco.agora.dialog.BeautySettingDialogFragment
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.agora.checkFrame.UploadFrameManager
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.base.dialog.MyAlertDialog
import com.galravan.kaco.common.bean.forms.StopLiveForm
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.VoiceFloatingManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.inVisible
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.RomUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.utils.permission.PermissionUtils
import com.galravan.kaco.common.utils.permission.rxpermission.RxPermissions
import com.galravan.kaco.common.viewmodel.PublishViewModel

@Route(path = "/AGORA/activity/PublishActivity")
class PublishActivity : BaseActivity() {

    /**
     * This model comes from KacoViewModelManager, not from this activity's scope, so its
     * publishing state and flags outlive the activity; onDestroy relies on that.
     */
    private val publishViewModel: PublishViewModel = KacoViewModelManager.publishViewModel

    //直播间美颜
    private val viewModelLazy: Lazy<BeautyViewModel> = viewModels()
    /**
     * Activity-scoped and created lazily; setupCamera's restoreBeautySettings call is what first
     * creates it.
     */
    private val localViewModel: BeautyViewModel get() = viewModelLazy.value

    // 倒计时动画
    private var countDownAnimator: AnimatorSet? = null

    /**
     * The two permissions are combined into one result, so granted is true only when both are
     * granted. The two denial branches show different messages depending on whether the system
     * would still show a rationale.
     */
    private fun requestPermissions() {
        RxPermissions(this)
            .requestEachCombined(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { permission ->
                if (permission.granted) {
                    // When opened with From_Floating set to "True", only the preview surface is
                    // rebound; the profile, picture size and startCapture steps in setupCamera are
                    // skipped.
                    if (intent.getStringExtra("From_Floating") == "True") {
                        AgoraManager.mVideoManager.setLocalPreview(
                            findViewById(R.id.local_video_surface),
                            "Surface1"
                        )
                    } else {
                        setupCamera()
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    logger.info("checkPermissions 1")

                    ToastUtils.show(R.string.str_no_permission)
                } else {
                    logger.info("checkPermissions 2")
                    ToastUtils.show(getString(R.string.str_access_request_content))
                }
            }
    }

    /**
     * Video settings are applied before the preview is bound and capture starts; beauty settings
     * are restored only after capture has begun.
     */
    private fun setupCamera() {
        AgoraManager.setCameraVideoManagerProfile()
        AgoraManager.mVideoManager.setPictureSize(960, 480)
        AgoraManager.mVideoManager.setFrameRate(15)
        AgoraManager.mVideoManager.setFacing(0)
        // The mirror mode is computed as for the front camera, which gives 1.
        AgoraManager.mVideoManager.setLocalPreviewMirror(getMirrorMode(true))
        AgoraManager.mVideoManager.setLocalPreview(findViewById(R.id.local_video_surface), "Surface1")
        AgoraManager.mVideoManager.startCapture()
        localViewModel.restoreBeautySettings()
    }

    /**
     * Returns 1 for true and 2 for false, following the values in the inline comment; the only
     * caller here passes true.
     */
    private fun getMirrorMode(isFrontCamera: Boolean): Int {
        // 1: mirrored, 2: not mirrored
        if (isFrontCamera) {
            return 1
        }

        return 2
    }

    private fun observeViewModel() {
        //开播
        publishViewModel.publishData.observe(this, {
            it?.let {
                // The publishing check keeps a repeated publishData value from rejoining while
                // already live. The role, profile and local video are set up before joinChannel.
                if (!KacoViewModelManager.publishViewModel.publishing) {
                    AgoraManager.mRtcEngine?.setClientRole(1)
                    AgoraManager.setupProfile(true)
                    AgoraManager.mRtcEngine?.enableLocalVideo(true)
                    publishViewModel.joinChannel()
                }
            }
        })
        //上传画面截图
        publishViewModel.uploadFlag.observe(this, {
            if (true == it) {
                // Cleared before acting so that a redelivered true does not start a second upload;
                // finishFlag and countDownFlag follow the same pattern.
                publishViewModel.uploadFlag.value = null
                // Nothing is uploaded if publishData is null; its interval becomes the first
                // argument, passed as a Long.
                publishViewModel.publishData.value?.run {
                    UploadFrameManager.uploadTag2 = true
                    UploadFrameManager.uploadFrameFromView(
                        interval.toLong(),
                        -1L,
                        findViewById(R.id.local_video_surface),
                        "Video",
                        true
                    )
                }
            }
        })
        //结束
        publishViewModel.finishFlag.observe(this, {
            if (it == true) {
                publishViewModel.finishFlag.value = null
                finish()
            }
        })
        //检测到人脸
        publishViewModel.faceCountData.observe(this, {
            it?.run {
                // While at least one face is detected, the corner guides and the attention text
                // are hidden; a count of zero shows them again, and null changes nothing.
                if (this > 0) {
                    findViewById<ImageView>(R.id.iv_publish_left_top).inVisible()
                    findViewById<ImageView>(R.id.iv_publish_right_top).inVisible()
                    findViewById<ImageView>(R.id.iv_publish_left_bottom).inVisible()
                    findViewById<ImageView>(R.id.iv_publish_right_bottom).inVisible()
                    findViewById<TextView>(R.id.tv_publish_attention).inVisible()
                } else {
                    findViewById<ImageView>(R.id.iv_publish_left_top).show()
                    findViewById<ImageView>(R.id.iv_publish_right_top).show()
                    findViewById<ImageView>(R.id.iv_publish_left_bottom).show()
                    findViewById<ImageView>(R.id.iv_publish_right_bottom).show()
                    findViewById<TextView>(R.id.tv_publish_attention).show()
                }
            }
        })
        //开始倒计时
        publishViewModel.countDownFlag.observe(this, {
            if (true == it) {
                publishViewModel.countDownFlag.value = null
                startCountDown()
            }
        })
    }

    override fun getLayoutId() = R.layout.act_publish

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        getHeaderActionView().hide()
        //禁止截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        //这里设置页面一直是亮着的，不会息屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtil.setTransparent(this)
        requestPermissions()
        //重置
        publishViewModel.finishFlag.value = null
        observeViewModel()
        publishViewModel.setFaceListener()
    }

    override fun initEvents(view: View) {
        findViewById<ImageView>(R.id.iv_close).onClickNew {
            // 结束开播
            logger("Publish stop 3")
            // This only sends the stop request; the screen closes when finishFlag later turns
            // true.
            publishViewModel.liveStop(StopLiveForm())
        }
        findViewById<ImageView>(R.id.view_beauty).onClickNew {
            BeautySettingDialogFragment.create(false)
                .show(supportFragmentManager, "BeautySettingDialogFragment")
        }
        findViewById<ImageView>(R.id.view_small).onClickNew {
            if (PermissionUtils.checkFloatPermission(this)) {
                // With overlay permission, finishing lets onDestroy show the floating view if
                // publishing is ongoing; otherwise the user is first sent to grant the permission.
                finish()
            } else {
                showOverlayPermissionDialog()
            }
        }
    }

    /**
     * 开播倒计时
     */
    fun startCountDown() {
        findViewById<TextView>(R.id.tv_count_down).show()
        // Starting at 5, the text reads 5, 4, 3, 2, 1, GO, with a one-second fade for each step.
        animateCountDown(findViewById<TextView>(R.id.tv_count_down), 5)

    }

    override fun onDestroy() {
        super.onDestroy()
        logger.info("Publish ${publishViewModel.publishing}")
        // While live, the floating view takes over if overlays are allowed. Capture is stopped
        // only when not publishing, so the camera keeps running after the user minimizes during a
        // live session.
        if (publishViewModel.publishing && PermissionUtils.checkFloatPermission(this)) {
            VoiceFloatingManager.showFloatingView()
        }
        if (!publishViewModel.publishing) {
            AgoraManager.mVideoManager.stopCapture()
        }
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Cancels whichever step is current, which sets that listener's cancelled flag and stops
        // the recursive chain after the views are gone.
        countDownAnimator?.cancel()
    }

    /**
     * 显示悬浮窗权限弹窗
     */
    private fun showOverlayPermissionDialog() {
        MyAlertDialog(this).apply {
            // The OK callback opens the overlay-permission settings: a vendor screen on one ROM
            // and API-level combination, the standard settings page otherwise. Exceptions from
            // startActivity are caught and only printed.
            showAlertWithOKAndCancel(
                getString(R.string.str_access_request_content),
                MyAlertDialog.MyDialogCallback(null, {
                    try {
                        if (RomUtils.isOppo() && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                            val intent = Intent("android.intent.action.MAIN");
                            val cn =
                                ComponentName(
                                    "com.coloros.safecenter",
                                    "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"
                                );
                            intent.setComponent(cn);
                            startActivity(intent);
                        } else {
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.data = Uri.parse("package:${packageName}");
                            startActivity(intent);
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                ), title = getString(R.string.str_access_request_title)
            )
        }
    }

    /**
     * Recursive countdown. Each call sets the text, builds a new one-second alpha fade from 1 to
     * 0, and calls itself with count - 1 when the fade ends. Starting from 5, that gives six steps
     * and about six seconds before liveStart runs.
     */
    fun animateCountDown(tv: TextView, count: Int) {
        tv.text = if (count != 0) {
            count.toString()
        } else {
            "GO"
        }
        if (count == 1) {
            // If publishData or its push URL is null, the method returns here before any animator
            // is built, so the countdown stays at "1" and liveStart is not reached.
            val rtmpUrl = publishViewModel.publishData.value?.pushInfo?.pushUrl ?: return
            AgoraManager.mRtcEngine?.addPublishStreamUrl(rtmpUrl, false)
        }
        // Replaced on every step, so the field always holds the running animator for onViewDestroy
        // to cancel.
        countDownAnimator = AnimatorSet()
        val va1 = ObjectAnimator.ofFloat(tv, "alpha", 1f, 0f)
        countDownAnimator?.duration = 1000
        countDownAnimator?.play(va1)
        countDownAnimator?.interpolator = DecelerateInterpolator()
        countDownAnimator?.addListener(object : Animator.AnimatorListener {
            // Each step has its own flag. A cancelled Animator still calls onAnimationEnd after
            // onAnimationCancel, and this flag keeps that call from starting the next step.
            private var cancelled = false

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                if (cancelled) {
                    return
                }
                if (count > 0) {
                    animateCountDown(tv, count - 1)
                } else {
                    // Reached only after the "GO" step ends: the counter is hidden, local audio is
                    // muted, and the live start request is sent.
                    findViewById<TextView>(R.id.tv_count_down).hide()
                    // 静音本地音频
                    AgoraManager.mRtcEngine?.muteLocalAudioStream(true)
                    publishViewModel.liveStart()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                cancelled = true
            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
        countDownAnimator?.start()
    }
}
