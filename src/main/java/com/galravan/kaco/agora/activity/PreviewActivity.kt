/*
 * Previews the local camera on a live-room screen so beauty parameters can be tuned while watching
 * the result. initViews sets up the window and then asks PhoneCallHelper for permissions, and the
 * preview and the beauty dialog start only from its callback. Capture runs on the shared
 * AgoraManager.mVideoManager, so whatever starts it here must stop it in onDestroy or on a camera
 * error.
 */
package com.galravan.kaco.agora.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.agora.R
import com.galravan.kaco.agora.beauty.BeautyViewModel
import com.galravan.kaco.agora.dialog.BeautySettingDialogFragment
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.helper.PhoneCallHelper
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.StatusBarUtil
import io.agora.capture.video.camera.VideoCapture
import io.agora.rtc.RtcEngine
import kotlinx.android.synthetic.main.act_preview.*

/**
 * 直播间美颜设置页
 */
@Route(path = "/AGORA/activity/PreviewActivity")
class PreviewActivity : BaseActivity() {
    private val viewModel by viewModels<BeautyViewModel>()

    private fun requestPermissions() {
        // Both steps sit inside the callback, so neither the camera nor the dialog starts unless
        // checkPermissions invokes it.
        PhoneCallHelper.checkPermissions(mContext, true) {
            startPreview()
            val mBeautySettingdw = BeautySettingDialogFragment.create(true)
            mBeautySettingdw.show(
                supportFragmentManager,
                "BeautySettingDialogFragment"
            )
        }
    }

    private fun startCameraPreview() {
        // The listener is registered before startCapture so that the first-frame and error
        // callbacks from this capture session reach it.
        AgoraManager.mVideoManager.setCameraStateListener(CaptureStateListener())
        AgoraManager.mVideoManager.setPictureSize(840, 480)

        AgoraManager.mVideoManager.setFrameRate(24)

        AgoraManager.mVideoManager.setFacing(0)
        //setupLocalVideo
        val textureView = RtcEngine.CreateTextureView(this)
        // The texture view fills the container and is handed to setLocalPreview before capture
        // starts, so the first frames have a surface to draw on.
        big_video_view_container.addView(
            textureView,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        //setupLocalVideo
        AgoraManager.mVideoManager.setLocalPreview(textureView, "Surface1")
        AgoraManager.mVideoManager.startCapture()
        //恢复美颜参数
        viewModel.restoreBeautySettings()
    }

    private fun startPreview() {
        startCameraPreview()
    }

    override fun getLayoutId() = R.layout.act_preview

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.hide()
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //将状态栏变透明
        StatusBarUtil.setTransparent(this)
        //请求权限
        requestPermissions()

        iv_close.onClickNew {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The video manager outlives this activity, so without this call the camera would keep
        // capturing after the screen closes.
        AgoraManager.mVideoManager.stopCapture()
    }

    class CaptureStateListener : VideoCapture.VideoCaptureStateListener {
        override fun onFirstCapturedFrame(width: Int, height: Int) {
            Log.i("PreviewActivity", "onFirstCapturedFrame: width = $width , height = $height")

        }

        override fun onCameraCaptureError(error: Int, message: String) {
            Log.i("PreviewActivity", "onCameraCaptureError: error = $error , message = $message")
            // A capture error stops capture but leaves the activity open, and onDestroy calls
            // stopCapture again later.
            AgoraManager.mVideoManager.stopCapture()
        }

        override fun onCameraClosed() {
            Log.i("PreviewActivity", "onCameraClosed!")

        }
    }
}
