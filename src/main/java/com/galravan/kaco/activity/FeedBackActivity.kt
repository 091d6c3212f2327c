/*
 * Collects a feedback type, an email, text of up to 200 characters and one to three pictures, then
 * uploads the pictures with OssUpLoadManager under "user/feedback" and passes the type, email,
 * text and comma-joined URLs to FeedBackViewModel. initViews sets up the header, the three-column
 * picture grid and the type query, and it observes submitResult. initEvents wires the save button,
 * the type sheet, picture preview and the character limit. selectedMedia is the shared state: the
 * picker result replaces it, and preview, submission and back handling all read it. Submission
 * checks its inputs in a fixed order and stops at the first failure with a toast.
 */
package com.galravan.kaco.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.ui.dialog.CommonActionSheetDialog
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.FileUtils
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.utils.VerificationUtils
import com.galravan.kaco.common.widgets.NoTouchEditText
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.core.adapter.AddImageAdapter
import com.galravan.kaco.core.adapter.AddImageAdapter.OnAddPicClickListener
import com.galravan.kaco.core.adapter.AddImageAdapter.OnImageActionListener
import com.galravan.kaco.viewmodel.FeedBackViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.RxPermissions
import com.lxj.xpopup.XPopup
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

@Route(path = "/app/activity/FEEDBACK_ACTIVITY")
class FeedBackActivity : BaseVMActivity<FeedBackViewModel>() {

    /**
     * Holds the typeValue of the chosen type. It stays empty until a type is picked from the
     * action sheet, and submitFeedback refuses a blank value.
     */
    private var feedbackType: String = ""
    /**
     * Handed to the adapter so that tapping its add tile hides the keyboard before the picker
     * opens.
     */
    private val photoAdapterHandler = object : OnAddPicClickListener {
        override fun onAddPicClick() {
            hideKeyboard()
            openPicker()
        }
    }
    /**
     * Replaced as a whole in onActivityResult rather than edited in place. It is also passed back
     * to the picker as the preselection, so reopening the picker starts from the current choice.
     */
    private var selectedMedia: MutableList<LocalMedia> = mutableListOf()

    /**
     * Lazy, so the adapter is built on first use with the live activity as its context. Both
     * initViews and initEvents reach it through this property.
     */
    private val photoAdapter by lazy {
        AddImageAdapter(this, photoAdapterHandler)
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        headerActionView.textOperation.onClickNew {
            submitFeedback()
        }
        // The sheet is built from whatever feedbackTypes holds at tap time. If the query has not
        // returned yet, the null-safe map yields null items.
        findViewById<LinearLayout>(R.id.question_type_panel).onClickNew {
            val feedbackTypeName = mViewModel.feedbackTypes.value?.map {
                CommonActionSheetDialog.ActionSheetItem(it.typeName)
            }
            XPopup.Builder(this)
                .asCustom(
                    CommonActionSheetDialog(this, feedbackTypeName, { index ->
                        val feedbackTypeBean = mViewModel.feedbackTypes.value!![index]
                        // The tapped index goes back into the same list the sheet was built from,
                        // so both must keep the same order. The value is kept for submission and
                        // the name is shown in the field.
                        feedbackType = feedbackTypeBean.typeValue
                        findViewById<NoTouchEditText>(R.id.tv_question_type).setText(feedbackTypeBean.typeName)
                    })
                )
                .show()
        }
        photoAdapter.setOnImageActionListener(object : OnImageActionListener {
            override fun onDelete(position: Int) {
                hideKeyboard()
            }

            // The position indexes straight into selectedMedia, so the adapter's order must match
            // that list.
            override fun onItemClick(position: Int, v: View) {
                if (selectedMedia.size > 0) {
                    hideKeyboard()
                    PhotoPickerUtils.PreviewMedia(mContext, position, selectedMedia)
                }
            }
        })
        // Enforces the 200-character limit on the feedback text and keeps the "n/200" counter in
        // step.
        findViewById<EditText>(R.id.input_text).addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null
            private var editStart = 0
            private var editEnd = 0
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Captures the whole text after each change; afterTextChanged reads only its
                // length.
                temp = s
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The cursor is read here because the trim below removes text relative to the
            // selection.
            override fun afterTextChanged(s: Editable) {
                editStart = findViewById<EditText>(R.id.input_text).selectionStart
                editEnd = findViewById<EditText>(R.id.input_text).selectionEnd

                if ((temp?.length ?: 0) > 200) {
                    ToastUtils.show(getString(R.string.report_out_of_range))
                    // Removes from one character before the selection start up to the selection
                    // end. With the cursor at 201 and nothing selected, delete(200, 201) drops the
                    // character that was just typed.
                    s.delete(editStart - 1, editEnd)
                    val tempSelection: Int = editEnd
                    findViewById<EditText>(R.id.input_text).setText(s)
                    findViewById<EditText>(R.id.input_text).setSelection(tempSelection)
                } else {
                    // For 57 characters the label reads "57/200".
                    findViewById<TextView>(R.id.textLimit).text = "${temp?.length}/200"
                }
            }

        })
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.run {
            textTitle.text = getString(R.string.str_feed_back_title)
            textOperation.show()
            textOperation.setTextColor(Color.parseColor("#4B8DF4"))
            textOperation.text = getString(R.string.str_user_update_save_title)
        }
        // The limit of three matches the three grid columns and the maximum of three passed to the
        // picker.
        photoAdapter.setMaxCount(3)
        val layoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.addPicListView).layoutManager =
            layoutManager
        // Spacing is half of what remains after 304dp is taken from the screen width. On a 1080px
        // screen where dp2px(304) gives 912, the value is (1080 - 912) / 2 = 84.
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.addPicListView).addItemDecoration(
            GridLayoutSpaceItemDecoration2((ScreenUtils.screenWidth - dp2px(304)) / 2)
        )
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.addPicListView).adapter =
            photoAdapter
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.addPicListView).setHasFixedSize(true)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.addPicListView).isNestedScrollingEnabled =
            false
        // Types load asynchronously into feedbackTypes. Only a true submitResult closes the
        // screen; false leaves it open so the user can try again.
        mViewModel.queryFeedbackType()
        mViewModel.submitResult.observe(this, androidx.lifecycle.Observer<Boolean> {
            if (it) {
                closeAfterSubmit()
            }
        })
    }

    /**
     * Only a successful CHOOSE_REQUEST result replaces the selection. Cancelling the picker keeps
     * the earlier pictures.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectedMedia = PictureSelector.obtainMultipleResult(data)
                photoAdapter.setMediaList(selectedMedia)
                photoAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Once submission succeeds, the screen closes and the storage permission is requested so the
     * picker's cache directories can be cleared.
     */
    private fun closeAfterSubmit() {
        hideKeyboard()
        finish()
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : Observer<Any> {
                // A single-permission request emits a Boolean. Only a grant deletes the cached
                // files; a denial or an error leaves them in place.
                override fun onNext(t: Any) {
                    if (t as Boolean) {
                        com.luck.picture.lib.tools.PictureFileUtils.deleteCacheDirFile(this@FeedBackActivity)
                        com.luck.picture.lib.tools.PictureFileUtils.deleteAllCacheDirFile(this@FeedBackActivity)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 提交反馈
     */
    private fun submitFeedback() {
        // 校验问题类型
        if (feedbackType.isBlank()) {
            ToastUtils.show(R.string.str_select_type_of_the_feedback)
            return
        }
        // 校验邮箱
        val emailLen = findViewById<EditText>(R.id.input_email).text.length
        if (emailLen == 0) {
            ToastUtils.show(R.string.str_email_cannot_empty)
            return
        }
        val validEmail = VerificationUtils.matcherEmail(findViewById<EditText>(R.id.input_email).text.toString())
        if (!validEmail) {
            ToastUtils.show(R.string.str_email_format_incorrect)
            return
        }
        // 校验内容
        val textLen = findViewById<EditText>(R.id.input_text).text.length
        if (textLen == 0) {
            ToastUtils.show(R.string.str_feedback_content_cannot_empty)
            return
        }
        // 校验图片
        if (selectedMedia.isEmpty()) {
            ToastUtils.show(R.string.str_pictures_cannot_empty)
            return
        }
        // GIFs upload from their original path and all other pictures from compressPath, so still
        // images are sent as their compressed copies.
        val uploadPics = mutableListOf<String>()
        for (media in selectedMedia) {
            if (com.luck.picture.lib.config.PictureMimeType.isGif(media.getPictureType())) {
                uploadPics.add(media.path)
            } else {
                uploadPics.add(media.compressPath)
            }
        }
        // Every file is checked before the waiting indicator appears. A single file over 3072 KB
        // (3 MB), for example one of 3100 KB, cancels the whole submission.
        if (uploadPics.isNotEmpty()) {
            for (pic in uploadPics) {
                val len = FileUtils.getFileOrFilesSize(pic, FileUtils.SIZETYPE_KB)
                if (len > 3072) {
                    ToastUtils.show(
                        resources
                            .getString(R.string.pic_size_is_out)
                    )
                    return
                }
            }
            showWaiting()
            // The callback hides the waiting indicator first. It treats uploadResult 1 with a
            // non-empty URL list as success; any other case shows the failure toast and sends
            // nothing.
            OssUpLoadManager.uploadFiles(
                uploadPics, "user/feedback",
            ) { uploadResult, urls ->
                hideWaiting()
                run {
                    if (uploadResult == 1) {
                        if (urls == null || urls.isEmpty()) {
                            showSubmitFailedToast()
                            return@uploadFiles
                        }
                        // Email and text are read again when the upload finishes, so edits made
                        // during the upload are what gets sent.
                        val email: String =
                            findViewById<EditText>(R.id.input_email).text.toString()
                        val text: String =
                            findViewById<EditText>(R.id.input_text).text.toString()
                        // URLs are sent as one string, such as "a,b" for two uploads.
                        mViewModel.feedbackSubmit(feedbackType, email, text, urls.joinToString(","))
                    } else {
                        showSubmitFailedToast()
                    }
                }
            }
        }
    }

    private fun showSubmitFailedToast() {
        ToastUtils.show(R.string.str_submission_failed_tip)
    }

    private fun hideKeyboard() {
        ScreenUtils.hideSoftInput(this)
    }

    /**
     * Asks before leaving if there is any picture or any feedback text. A chosen type or a typed
     * email alone does not trigger the prompt.
     */
    override fun onBackPressed() {
        if (!(selectedMedia.size <= 0 && findViewById<EditText>(R.id.input_text).text.toString()
                .isEmpty())
        ) {
            DialogManager.showExitEditPrompt(this)
        } else {
            finish()
        }
    }

    /**
     * Returns the field's current list itself, not a copy.
     */
    fun getSelectedMedia(): MutableList<LocalMedia> {
        return selectedMedia
    }

    /**
     * Allows up to three pictures with the current selection preselected. The result comes back
     * through onActivityResult.
     */
    fun openPicker() {
        PhotoPickerUtils.pickerMultiMode(this, 3, selectedMedia, true)
    }

}
