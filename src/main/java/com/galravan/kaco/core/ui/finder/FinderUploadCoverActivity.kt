/*
 * Lets the user pick a photo, uploads it to the "user/cover" folder through OssUpLoadManager, and
 * sends the returned URL to the view model as a "Cover" photo update. Control passes from the
 * cover click to the photo picker, back through onActivityResult into uploadSelectedPhotos, and on
 * to mViewModel.updatePhoto. The photoData observer closes the flow: on a non-empty value it shows
 * the image, opens the publish route and finishes. When the screen is torn down without a
 * non-empty photoData, the shared publishData is cleared.
 */
package com.galravan.kaco.core.ui.finder

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.bean.forms.UpdatePhotoForm
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.core.R
import com.galravan.kaco.core.viewmodel.FinderViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.XPopup

class FinderUploadCoverActivity : BaseVMActivity<FinderViewModel>() {
    /**
     * A single form is reused, and type and pic are overwritten before each updatePhoto call.
     */
    private val updateForm = UpdatePhotoForm()

    override fun getLayoutId(): Int {
        return R.layout.act_finder_upload_cover
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        findViewById<SimpleDraweeView>(R.id.upload_cover).onClickNew {
            // The picker's result comes back through onActivityResult.
            PhotoPickerUtils.pickerMultiMode(this, 1, true)
        }
    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        StatusBarUtil.setStatusBarLightMode(this, true)
        getHeaderActionView().textTitle.text = getString(R.string.str_finder_upload_cover_title)

        // Observed against this activity's lifecycle; an empty value is ignored, so only a
        // non-empty photo URL triggers the display, the navigation and finish.
        mViewModel.photoData.observe(this, Observer {
            if (it.isNotEmpty()) {
                ImageUtils.loadImageNoResize(
                        findViewById<SimpleDraweeView>(R.id.upload_cover),
                        it
                )
                // Opens the publish screen by its route and then finishes this one, so it does not
                // stay in the back stack.
                ARouter.getInstance()
                        .build("/AGORA/activity/PublishActivity")
                        .navigation()
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the photo picker
            188 -> {
                // An empty selection reaches uploadSelectedPhotos and does nothing there, with no
                // waiting indicator and no dialog.
                val photos = PhotoPickerUtils.getSelectedList(data)
                uploadSelectedPhotos(photos)
            }
        }
    }

    private fun uploadSelectedPhotos(photos: List<String>) {
        try {
            if (photos.isNotEmpty()) {
                // The waiting indicator is hidden in the callback whatever the status, so it is
                // paired with each upload that starts.
                showWaiting()
                OssUpLoadManager.uploadFiles(photos, "user/cover") { uploadStatus, urls ->
                    hideWaiting()
                    // Only status 1 goes on to the photo update; any other status shows the
                    // failure dialog.
                    if (uploadStatus == 1) {
                        // Only the first uploaded URL is used; if urls is null, neither the update
                        // nor the dialog happens.
                        val first = urls?.first()
                        first?.let {
                            updateForm.type = "Cover"
                            updateForm.pic = it
                            mViewModel.updatePhoto(updateForm)
                        }
                    } else {
                        showUploadFailedDialog()
                    }
                }
            }
        } catch (e: Exception) {
            // An exception thrown while starting the upload is logged and reported with the same
            // dialog as a failed status.
            e.printStackTrace()
            showUploadFailedDialog()
        }
    }

    private fun showUploadFailedDialog() {
        // The dialog uses a single-button layout and gets no confirm or cancel listener, so
        // dismissing it only closes it.
        XPopup.Builder(this)
                .asConfirm(getString(R.string.str_dialog_finder_upload_fail_title), getString(R.string.str_dialog_finder_upload_fail_content), null, null, null, null, true, R.layout.dialog_common_confirm_single)
                .show()
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // A null or empty photoData both count as no cover saved, and then the shared publishData
        // is reset to null; after a non-empty result it is left as it was.
        if ((mViewModel.photoData.value == null) || (mViewModel.photoData.value.orEmpty().isEmpty())) {
            KacoViewModelManager.publishViewModel.publishData.value = null
        }
    }
}
