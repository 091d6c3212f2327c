/*
 * Lets the user edit a greeting's text and at most one photo, then saves them through
 * MineViewModel. The starting text and photo come from intent extras. selectedMedia holds the
 * photo and is handed to AddImageAdapter; it is replaced by the picker result in onActivityResult
 * and emptied by DeleteGreetPhotoEvent. On save, a photo whose path is an http URL keeps the
 * stored greetPhoto value, while a local file is uploaded to OSS first and the returned URL is
 * saved. When greetUpdated emits true, the activity posts SaveEditGreetEvent and finishes.
 */
package com.galravan.kaco.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.bean.events.DeleteGreetPhotoEvent
import com.galravan.kaco.common.bean.events.SaveEditGreetEvent
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.ui.image.ImageActivity
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.core.adapter.AddImageAdapter
import com.galravan.kaco.viewmodel.MineViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor

class EditGreetingActivity : BaseVMActivity<MineViewModel>() {
    /**
     * Is an empty string when the extra is missing, which gives an empty editor and a counter of
     * 0.
     */
    private val greetWords: String by lazy {
        intent.getStringExtra(IntentParamKey.KEY_GREET_WORDS.name) ?: ""
    }

    /**
     * An empty value means there is no existing photo. A non-empty value is shown as the first
     * item and is sent back unchanged if the user keeps that photo.
     */
    private val greetPhoto: String by lazy {
        intent.getStringExtra(IntentParamKey.KEY_GREET_PHOTO.name) ?: ""
    }
    /**
     * Can be reassigned in onActivityResult, so the adapter must be given the list again after
     * each reassignment.
     */
    var selectedMedia: MutableList<LocalMedia> = mutableListOf()
        private set
    /**
     * Lazy creation matters because photoPickerCallback is declared below this property. An eager
     * initializer would run before that callback was assigned.
     */
    private val photoAdapter: AddImageAdapter by lazy {
        AddImageAdapter(this, photoPickerCallback, false)
    }

    private val photoPickerCallback = object : AddImageAdapter.OnAddPicClickListener {
        override fun onAddPicClick() {
            hideKeyboard()
            pickPhoto()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_content
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        headerActionView.textOperation.onClickNew {
            val inputText: EditText = findViewById(R.id.input_text)
            // Whitespace-only input is rejected the same way as empty input.
            if (inputText.text.toString().isBlank()) {
                ToastUtils.show(R.string.str_edit_greet_empty_tip)
                return@onClickNew
            }
            // Elvis binds tighter than !=, so this reads (path ?: "") != "". If there is no media
            // or the path is empty, only the text is saved.
            if (selectedMedia.firstOrNull()?.getPath() ?: "" != "") {
                // An http path can only be the prefilled remote photo, because picked files are
                // local. The raw greetPhoto value is saved, not the expanded URL built in
                // initViews.
                if (com.luck.picture.lib.config.PictureMimeType.isHttp(selectedMedia.firstOrNull()?.getPath() ?: "")) {
                    mViewModel.updateGreetContent(
                        findViewById<EditText>(R.id.input_text).text.toString(),
                        greetPhoto
                    )
                } else {
                    // Saving is deferred to the upload callback, so nothing is sent if the upload
                    // fails.
                    uploadImages(listOf(selectedMedia.firstOrNull()?.getPath() ?: ""))
                }
            } else {
                mViewModel.updateGreetContent(
                    findViewById<EditText>(R.id.input_text).text.toString()
                )
            }
        }

        photoAdapter.setOnImageActionListener(object : AddImageAdapter.OnImageActionListener {
            // Only hides the keyboard here; selectedMedia is emptied by onDeleteGreetPhotoEvent.
            override fun onDelete(position: Int) {
                hideKeyboard()
            }

            // Opens the full-screen viewer on every selected path, starting at the tapped
            // position.
            override fun onItemClick(position: Int, v: View) {
                if (selectedMedia.size > 0) {
                    hideKeyboard()
                    ImageActivity.start(
                        mContext,
                        position,
                        ArrayList(selectedMedia.map { it.getPath() }),
                        SessionUtils.getUserId(),
                        "edit",
                        "home"
                    )
                }
            }
        })
        findViewById<EditText>(R.id.input_text).addTextChangedListener(object :
            TextWatcher {
            private var currentText: CharSequence? = null
            private var editStart = 0
            private var editEnd = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                currentText = s
            }

            override fun afterTextChanged(s: Editable) {
                // After a normal keystroke the cursor sits just past the inserted character, so
                // editStart - 1 points at that character.
                editStart = findViewById<EditText>(R.id.input_text).selectionStart
                editEnd = findViewById<EditText>(R.id.input_text).selectionEnd
                // Drop the character just typed once the text goes over 80 characters
                if (currentText != null && currentText!!.length > 80) {
                    s.delete(editStart - 1, editEnd)
                    val tempSelection = editEnd
                    findViewById<EditText>(R.id.input_text).setText(s)
                    findViewById<EditText>(R.id.input_text).setSelection(tempSelection)
                    return
                }
                // The counter is only refreshed when the text is within the limit.
                findViewById<TextView>(R.id.textLimit).text = getString(
                    R.string.str_input_text_limit,
                    currentText?.length,
                    80
                )
            }
        })
    }


    override fun initViews(rootView: View, savedInstanceState: Bundle?) {

        headerActionView.textTitle.text = getString(R.string.str_edit_greeting)
        headerActionView.textOperation.show()
        headerActionView.textOperation.textColor = Color.parseColor("#4B8DF4")
        headerActionView.textOperation.text = getString(R.string.str_user_update_save_title)

        // Limits the adapter to a single photo, which matches the single-pick mode in pickPhoto.
        photoAdapter.setMaxCount(1)

        val layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.addPicListView).layoutManager = layoutManager
        // The spacing is the screen width minus 272dp, split in two. For example, if dp2px(272)
        // returns 816 on a 1080-px-wide screen, the spacing is 132.
        findViewById<RecyclerView>(R.id.addPicListView).addItemDecoration(
            GridLayoutSpaceItemDecoration2(
                (ScreenUtils.getScreenWidth() - dp2px(
                    272
                )) / 2
            )
        )
        findViewById<RecyclerView>(R.id.addPicListView).adapter = photoAdapter
        findViewById<RecyclerView>(R.id.addPicListView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.addPicListView).isNestedScrollingEnabled = false
        findViewById<EditText>(R.id.input_text).setText(greetWords)
        findViewById<TextView>(R.id.textLimit).text = getString(
            R.string.str_input_text_limit,
            greetWords.length,
            80
        )

        // The stored value is wrapped as a LocalMedia holding the full OSS URL. That is why the
        // save path sees an http path for an unchanged photo.
        if (greetPhoto.isNotEmpty()) {
            selectedMedia.add(LocalMedia().apply {
                setPath(StringHelper.getOssImgUrl(greetPhoto))
            })
            photoAdapter.setMediaList(selectedMedia)
            photoAdapter.notifyDataSetChanged()
        }

        // Only a true value closes the screen; a false value leaves the user on the page.
        mViewModel.greetUpdated.observe(this, Observer { updated ->
            if (updated) {
                EventBus.getDefault().post(SaveEditGreetEvent())
                finish()
            }
        })
    }

    fun pickPhoto() {
        PhotoPickerUtils.pickerSingleNoCropMode(this)
    }

    /**
     * The waiting dialog is hidden in the callback whether the upload succeeds or fails. A result
     * of 1 counts as success, and only the first returned URL is used. If urls is null or empty,
     * nothing is saved and no toast appears.
     */
    private fun uploadImages(paths: List<String>) {
        if (paths.isNotEmpty()) {
            showWaiting()
            OssUpLoadManager.uploadFiles(paths, "social/greet") { result, urls ->
                hideWaiting()
                if (result == 1) {
                    urls?.firstOrNull()?.let { url ->
                        mViewModel.updateGreetContent(
                            findViewById<EditText>(R.id.input_text).text.toString(),
                            url
                        )
                    }
                } else {
                    ToastUtils.show(R.string.str_upload_fail_tips)
                }
            }
        }
    }

    private fun hideKeyboard() {
        ScreenUtils.hideSoftInput(this)
    }

    /**
     * The greeting text is prefilled, so the exit prompt also appears when an existing greeting is
     * opened and left unchanged.
     */
    override fun onBackPressed() {
        if (selectedMedia.size > 0 || findViewById<EditText>(R.id.input_text).text.toString()
                .isNotEmpty()
        ) {
            DialogManager.showExitEditPrompt(this)
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Replaces the whole selection with the picker's result instead of appending to
                // it, which keeps at most one photo.
                188 -> {
                    selectedMedia = PictureSelector.obtainMultipleResult(data)
                    photoAdapter.setMediaList(selectedMedia)
                    photoAdapter.notifyDataSetChanged()

                }
            }
        }
    }

    /**
     * Runs on the main thread because it changes the adapter's data and refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteGreetPhotoEvent(event: DeleteGreetPhotoEvent) {
        selectedMedia.clear()
        photoAdapter.setMediaList(selectedMedia)
        photoAdapter.notifyDataSetChanged()
    }

    /**
     * Opts this activity into EventBus registration so onDeleteGreetPhotoEvent receives events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
