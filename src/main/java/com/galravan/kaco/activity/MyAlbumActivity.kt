/*
 * Lets the user manage two photo grids, covers and album, each padded with placeholder slots up to
 * a maximum taken from the loaded photo info. A tap stores the grid's type and the tapped photo's
 * logId in the shared updateForm. It then opens either the one-image picker, for a slot with a
 * blank logId, or a bottom action dialog, for a filled slot. The picked image comes back through
 * onActivityResult and is uploaded to OSS. The returned path then goes into updateForm and is sent
 * through the view model. Each photoUpdate emission calls loadUserPhotoInfo again, and the
 * userPhotoInfo result redraws both grids and the count labels.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.adapter.PhotoAdapter
import com.galravan.kaco.common.R as CommonR
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.base.dialog.BottomActionDialog
import com.galravan.kaco.common.bean.beans.BottomAction
import com.galravan.kaco.common.bean.beans.PhotoInfo
import com.galravan.kaco.common.bean.beans.PhotoItem
import com.galravan.kaco.common.bean.forms.UpdatePhotoForm
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.dialog.AlbumDoubtDialog
import com.galravan.kaco.viewmodel.MineViewModel
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_my_album.*

/**
 *@description: 我的相册
 */

@Route(path = "/app/activity/MyAlbumActivity")
class MyAlbumActivity : BaseVMActivity<MineViewModel>() {

    //封面
    private val coverAdapter: PhotoAdapter by lazy { PhotoAdapter() }

    //相册
    private val albumAdapter: PhotoAdapter by lazy { PhotoAdapter() }

    // 弹窗
    private var actionDialog: BottomActionDialog? = null

    // 操作照片
    private val updateForm = UpdatePhotoForm()

    // 是否从个人主页进入
    private val fromHomepage: Boolean by lazy {
        // Read once, on first access, from the launching intent; without the extra it is false, so
        // the cover panel and preview button are shown.
        intent.getBooleanExtra(
            IntentParamKey.IS_FROM_HOMEPAGE.name, false
        )
    }

    //点击更换照片/删除照片 列表弹窗
    private val actionListener by lazy {
        // Acts on whatever type and logId the last grid tap left in updateForm, so it relies on a
        // tap on a filled slot having run first.
        object : BottomActionDialog.OnActionListener {
            override fun operate(action: BottomAction) {
                // The "cancel" code added in openActionDialog matches no branch, so choosing it
                // does nothing here.
                when (action.code) {
                    "set_as_cover" -> {
                        mViewModel.setCover(updateForm)
                    }

                    "Replace" -> {
                        // updateForm still holds the tapped logId, so after the picker returns,
                        // uploadCoverImages puts the new path into pic and that same photo is
                        // updated.
                        PhotoPickerUtils.pickerMultiMode(mContext, 1, true)
                    }

                    "delete" -> {
                        // Delete goes through updatePhoto with pic cleared, keeping the tapped
                        // logId and type in the form.
                        updateForm.pic = ""
                        mViewModel.updatePhoto(updateForm)
                    }


                }
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        //封面
        rv_list_cover.layoutManager = GridLayoutManager(this, 4)
        rv_list_cover.addItemDecoration(GridSpacingItemDecoration(4, dp2px(this, 8), false))
        rv_list_cover.adapter = coverAdapter
        // For a blank slot the logId is reset so that the upload that follows does not carry the
        // logId of an earlier tap.
        coverAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PhotoItem
            updateForm.type = "Cover"
            if (item.logId.isBlank()) {
                updateForm.logId = ""
                PhotoPickerUtils.pickerMultiMode(this, 1, true)
            } else {
                updateForm.logId = item.logId
                openActionDialog()
            }
        }
        //相册
        rv_list_album.layoutManager = GridLayoutManager(this, 4)
        rv_list_album.addItemDecoration(GridSpacingItemDecoration(4, dp2px(this, 8), false))
        rv_list_album.adapter = albumAdapter
        // Same flow as the cover grid but with type "Album", which also keeps the set-as-cover
        // action out of the dialog.
        albumAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PhotoItem
            updateForm.type = "Album"
            if (item.logId.isBlank()) {
                updateForm.logId = ""
                PhotoPickerUtils.pickerMultiMode(this, 1, true)
            } else {
                updateForm.logId = item.logId
                openActionDialog()
            }
        }
    }

    private fun fillAdapters(info: PhotoInfo) {
        // Builds exactly coverMax placeholders, then overwrites them from index 0 with the real
        // photos, so real photos come first. coverList must not be longer than coverMax, because
        // each entry is written at its own index. Example: coverMax 4 with 2 covers gives [c0, c1,
        // placeholder, placeholder].
        var coverList: MutableList<PhotoItem> = MutableList(info.coverMax) {
            val photoItem = PhotoItem()
            photoItem
        }

        info.coverList.forEachIndexed { index, photoItem ->
            coverList[index] = photoItem
        }
        coverAdapter.setNewInstance(coverList)


        // The album grid is built the same way from albumMax and albumList.
        var albumList: MutableList<PhotoItem> = MutableList(info.albumMax) {
            val photoItem = PhotoItem()
            photoItem
        }
        info.albumList.forEachIndexed { index, photoItem ->
            albumList[index] = photoItem
        }
        albumAdapter.setNewInstance(albumList)
    }


    private fun openActionDialog() {
        val list = mutableListOf<BottomAction>()
        // Example: type "Cover" yields four actions (set as cover, replace, delete, cancel), while
        // "Album" yields three.
        if (updateForm?.type == "Cover")
            list.add(BottomAction("set_as_cover", getString(CommonR.string.str_operate_album_set_cover)))
        list.add(BottomAction("Replace", getString(CommonR.string.str_operate_album_change)))
        list.add(BottomAction("delete", getString(CommonR.string.str_operate_album_delete)))
        list.add(BottomAction("cancel", getString(CommonR.string.str_operate_album_cancel)))
        BottomActionDialog.create(actionDialog, list, actionListener).show(this, "BottomActionDialog")

    }

    // An empty selection does nothing and shows no waiting indicator. Otherwise the indicator is
    // hidden again in both callback branches and in the catch. Status 1 is treated as success, and
    // only the first returned path is used, which matches the picker's limit of one image.
    private fun uploadCoverImages(images: List<String>) {
        try {
            if (images.isNotEmpty()) {
                showWaiting()
                OssUpLoadManager.uploadFiles(images, "user/cover") { status, paths ->
                    if (status == 1) {
                        hideWaiting()
                        paths?.firstOrNull()?.let {
                            updateForm.pic = it
                            mViewModel.updatePhoto(updateForm)
                        }
                    } else {
                        ToastUtils.show(CommonR.string.str_upload_fail_tips)
                        hideWaiting()
                    }
                }
            }
        } catch (e: Exception) {
            // Hides the indicator so that an exception thrown here does not leave it on screen.
            hideWaiting()
            e.printStackTrace()
            logger("图片返回出错了")
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_my_album


    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        iv_doubt.onClickNew {
            XPopup.Builder(this).asCustom(AlbumDoubtDialog(this)).show()
        }

        //预览个人主页
        tv_preview.onClickNew {
            // 跳转到个人主页
            HomePageActivity.start(this, SessionUtils.userId)
        }
    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        headerActionView.textTitle.text = getString(CommonR.string.str_user_my_album_title)
        initRecyclerView()
        // Loading before observing still works, because LiveData delivers its latest value to an
        // observer once it becomes active.
        mViewModel.loadUserPhotoInfo()
        mViewModel.userPhotoInfo.observe(this) {
            // Each label shows the used count against the maximum, for example 2 of 4 covers.
            tv_cover_setting.text = getString(
                CommonR.string.str_my_album_cover_num,
                it.coverList.size,
                it.coverMax
            )
            tv_album_setting.text = getString(
                CommonR.string.str_my_album_home_album_num,
                it.albumList.size,
                it.albumMax
            )
            fillAdapters(it)
        }
        mViewModel.photoUpdate.observe(this) {
            // Every set-cover, replace, upload or delete result reloads the photo info, so the
            // grids are rebuilt from loadUserPhotoInfo rather than edited in place.
            mViewModel.loadUserPhotoInfo()
        }

        //底部是否显示 预览和封面设置
        if (fromHomepage) {
            view_cover_panel.hide()
            tv_preview.hide()
        } else {
            view_cover_panel.show()
            tv_preview.show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 188 is handled, and uploadCoverImages ignores an empty selection list.
        when (requestCode) {
            // 图片选择器请求码
            188 -> {
                //单张上传
                uploadCoverImages(PhotoPickerUtils.getSelectedList(data))

            }
        }
    }


}
