/*
 * Shows a full-screen preview of a list of image paths on top of the inherited preview activity,
 * and adds actions that depend on a mode string. start packs the paths into LocalMedia objects and
 * puts them in the intent together with a start position, user id, mode and source. onCreate reads
 * those extras, calls super, then shows or hides the delete, report, back and title views. Results
 * go out only through EventBus: confirming a delete posts DeleteGreetPhotoEvent, and every finish
 * posts the index of the image being shown.
 */
package com.galravan.kaco.common.ui.image

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.events.DeleteGreetPhotoEvent
import com.galravan.kaco.common.bean.events.ImagePositionEvent
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.ui.dialog.CommonActionSheetDialog
import com.luck.picture.lib.ImagePreviewActivity
import com.luck.picture.lib.entity.LocalMedia

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor

class ImageActivity : ImagePreviewActivity() {
    /**
     * Target user for the report action; 0 when the id extra was absent or null, which disables
     * reporting.
     */
    private var mUserId: Long = 0
    /**
     * Selects the action set ("edit", "report", "preview"); any other value, including the empty
     * default, leaves both action views untouched.
     */
    private var operate: String = ""
    private var from: String = ""

    companion object {
        fun start(
            activity: Activity,
            position: Int,
            medias: List<String>,
            id: Long? = null,
            operate: String? = null,
            source: String? = null
        ) {
            val intent = Intent(activity, ImageActivity::class.java)
            val list = ArrayList<LocalMedia>()
            // Only the path is set on each LocalMedia, so order and duplicates in medias carry
            // straight into the preview list.
            medias.forEach{
                val media = LocalMedia()
                media.setPath(it)
                list.add(media)
            }
            // These two raw keys are read by the inherited activity, unlike the IntentParamKey
            // extras, which this class reads back itself.
            intent.putExtra("previewSelectList", list)
            intent.putExtra("position", position)
            intent.putExtra(IntentParamKey.ID.name, id)
            intent.putExtra(IntentParamKey.OPERATE.name, operate)
            intent.putExtra(IntentParamKey.SOURCE.name, source)
            activity.startActivity(intent)
            activity.overridePendingTransition(com.luck.picture.lib.R.anim.picture_anim_enter, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate so the fields already hold their values when the
        // view setup further down runs.
        mUserId = intent.getLongExtra(IntentParamKey.ID.name, 0)
        operate = intent.getStringExtra(IntentParamKey.OPERATE.name) ?: ""
        from = intent.getStringExtra(IntentParamKey.SOURCE.name) ?: ""

        // The theme is configured before super.onCreate, so the inherited setup runs with this
        // style already set.
        com.luck.picture.lib.PictureSelector.create(this).themeStyle(R.style.picture_me_style_multi)
        super.onCreate(savedInstanceState)

        val rightAction = findViewById<TextView>(R.id.right_action)
        val backAction = findViewById<View>(R.id.left_back)
        val title = findViewById<TextView>(R.id.picture_title)
        val deleteAction = findViewById<ImageView>(R.id.iv_delete_action)
        when (operate) {
            "edit" -> {
                rightAction.hide()
                deleteAction.show()
                deleteAction.onClickNew {
                    deletePrompt()
                }
            }
            "report" -> {
                deleteAction.hide()
                rightAction.text = getString(R.string.str_report)
                rightAction.textColor = Color.parseColor("#FFCC00")
                rightAction.show()
                rightAction.onClickNew {
                    logger("举报他")
                    // With no id passed, mUserId is 0 and the report button does nothing.
                    if (mUserId != 0.toLong()) {
                        val bundle = Bundle()
                        bundle.putLong("TargetUserId", mUserId)
                        ARouter.getInstance().build("/app/activity/ReportActivity").with(bundle).navigation()
                    }
                }
            }
            "preview" -> {
                rightAction.hide()
                deleteAction.hide()
            }
        }
        // Source is checked separately from operate, so a chat preview can combine any action mode
        // with the hidden back button and title.
        when (from) {
            "chat" -> {
                backAction.hide()
                title.hide()
            }
        }

        // Image media: use the original path as the display path
        images.forEach {
            if (com.luck.picture.lib.config.PictureMimeType.isHttp(it.getPath())) {
                it.setCompressPath(it.getPath())
            }
        }
    }

    private fun deletePrompt(){
        com.lxj.xpopup.XPopup.Builder(this).let {
            val dialog = CommonActionSheetDialog(this, arrayOf(
                CommonActionSheetDialog.ActionSheetItem(getString(R.string.str_delete_photo_tips), isCanClick = false),
                CommonActionSheetDialog.ActionSheetItem(getString(R.string.str_delete), Color.parseColor("#EA3A3A"))
            ).toList(), {
                //删除打招呼照片
                EventBus.getDefault().post(DeleteGreetPhotoEvent())
                // This finish goes through the override below, so a delete also posts the current
                // position.
                finish()
            },false)
            it.asCustom(dialog)
            dialog.show()
        }
    }

    override fun finish() {
        // indexOf returns -1 when currentMedia is not in images, for example when it is null; no
        // position event is sent then.
        val position = images.indexOf(currentMedia)
        if (position !=-1){
            EventBus.getDefault().post(ImagePositionEvent(position))
        }
        super.finish()
    }
}
