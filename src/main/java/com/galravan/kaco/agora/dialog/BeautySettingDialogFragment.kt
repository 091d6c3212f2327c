/*
 * Shows a beauty settings dialog with a row of tabs and a horizontal list of items, and applies
 * each choice to the video preprocessor through BeautyViewModel. initViews gets the view model
 * shared with the host activity, fills both lists and wires the listeners. A tab click swaps the
 * item list, while an item click or a seek-bar drag calls the view model. Binding a selected row
 * records it in selectedDetailItem and moves the seek bar, and the drag handler needs that record.
 * Sticker items move through NORMAL_STATE, LOADING_STATE and DONE_STATE as their file downloads,
 * and in preview mode Back or save closes the whole host activity.
 */
package com.galravan.kaco.agora.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.agora.R
import com.galravan.kaco.agora.beauty.BeautyViewModel
import com.galravan.kaco.agora.widget.faceunity.DiscreteSeekBar
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.agora.BeautyItemBean
import com.galravan.kaco.common.agora.PreprocessorSenseTime
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.constant.ViewOperators
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.setViewBgDrawable
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.net.download.DownloadListener
import com.galravan.kaco.common.utils.DownloadUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import com.tencent.mmkv.MMKV

import kotlinx.android.synthetic.main.dialog_beauty_setting.*

@Route(path = "/AGORA/fragment/BeautySettingDialogFragment")
class BeautySettingDialogFragment : BaseDialogFragment(), DialogInterface.OnKeyListener {
    // Taken from the activity's ViewModelProviders, so the item lists and their isSel flags
    // outlive this dialog and are shared with anything else in that activity using
    // BeautyViewModel.
    private lateinit var mViewModel: BeautyViewModel
    // Starts as the first tab and changes on each tab click; its beautyType picks which branch an
    // item click or a drag takes.
    private var selectedTabItem: BeautyItemBean? = null
    // Set only while a selected row is bound in BeautyDetailAdapter.convert and cleared on each
    // tab change, so drags are ignored until the new list binds a selected item.
    private var selectedDetailItem: BeautyItemBean? = null
    // True only between onStartTrackingTouch and onStopTrackingTouch; it is passed as resetOthers,
    // so programmatic progress changes send false.
    private var isSeeking = false
    // Read from the "Beauty_Preview" argument written by create; with no arguments it stays false.
    private var isPreview = false

    /**
     * Preprocessor
     */
    private val senseTimeProcessor by
    lazy { AgoraManager.mVideoManager?.preprocessor as? PreprocessorSenseTime }

    /**
     * tab 标题
     */
    private val tabAdapter: BeautyTabAdapter = BeautyTabAdapter(
        R.layout.item_beauty_tab_list
    )

    /**
     * 美颜列表
     */
    private val detailAdapter: BeautyDetailAdapter = BeautyDetailAdapter()

    override fun configDialog() {
        setDialogSize(80, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId(): Int = R.layout.dialog_beauty_setting

    // tabItems must not be empty, since first() throws on an empty list; the first tab and the
    // preset list are shown together to match selectedPosition 0 in the tab adapter.
    override fun initViews() {
        isPreview = arguments?.getBoolean("Beauty_Preview") ?: false

        mViewModel =
            ViewModelProviders.of(requireActivity()).get(BeautyViewModel::class.java)
        ll_root.setViewBgDrawable("#99000000", 16, ViewOperators.TOP)

        rv_tab_list.layoutManager = GridLayoutManager(context, 5)
        rv_tab_list.adapter = tabAdapter
        tabAdapter.setNewData(mViewModel.tabItems)
        selectedTabItem = mViewModel.tabItems.first()

        rv_detail_list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv_detail_list.adapter = detailAdapter
        detailAdapter.setNewData(mViewModel.presetItems)

        initListeners()
    }

    // Runs on every start, so the flags are set again after the dialog returns to the foreground;
    // dimAmount 0 leaves the screen behind undimmed in both modes.
    override fun onStart() {
        super.onStart()
        // In preview the window takes no focus, so touches reach the activity behind it, tapping
        // outside cannot cancel it, and Back goes to onKey.
        if (isPreview) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog?.setOnKeyListener(this)
            dialog?.setCanceledOnTouchOutside(false)
        }

        val window: Window? = dialog?.window
        window?.also {
            val params = it.attributes
            params.dimAmount = 0f
            window.attributes = params
        }
    }

    // Back finishes the host activity and is consumed; all other keys return false and keep their
    // default handling.
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        logger.info("Message keyCode = $keyCode")
        when (keyCode) {
            KeyEvent.KEYCODE_BACK ->{
                requireActivity().finish()
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Listeners share the fragment fields, so a tab click must set selectedTabItem before any item
    // click or drag reads it.
    private fun initListeners() {
        //恢复预设
        tv_beauty_reset.onClickNew {
            // The view model resets values on the processor, and the list is redrawn so the rows
            // and the seek bar show the reset values; with no processor nothing happens.
            senseTimeProcessor?.apply {
                mViewModel.resetBeauty(this)
                detailAdapter.notifyDataSetChanged()
            }
        }

        //保存美颜
        tv_beauty_save.onClickNew {
            // Only shows the toast and closes, since the choices were already applied while they
            // were made: preview finishes the host activity, otherwise the dialog is dismissed.
            ToastUtils.show(R.string.str_beauty_setting_success)
            if (isPreview) {
                requireActivity().finish()
            } else {
                dismiss()
            }
        }

        //拖动
        dsb_beauty_seek_bar.setOnProgressChangeListener(object :
            DiscreteSeekBar.OnProgressChangeListener {
            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

                isSeeking = false
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
                isSeeking = true
            }

            // The raw value goes to the label and to proValue, while realValue is the offset from
            // the bar's minimum over 100, so with min 0 a value of 50 gives 0.5, and with min -50
            // a value of 0 also gives 0.5.
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, isUserChange: Boolean) {
                if (selectedDetailItem == null) {
                    return
                }
                val realValue = (value - seekBar.min) * 1f / (100)

                tv_beauty_value.text = value.toString()
                //仅这些分类支持拖动调节
                when (selectedTabItem?.beautyType) {
                    // Other tab types ignore the bar, which stays hidden for tab positions 0, 3
                    // and above.
                    1001, 1002, 1004, 1005 -> {
                        senseTimeProcessor?.also {
                            //选中要美颜的Data
                            mViewModel.selectBeautyItem(
                                it,
                                selectedTabItem?.beautyType ?: 0,
                                selectedDetailItem?.beautyType ?: 0,
                                proValue = value,
                                value = realValue,
                                resetOthers = isSeeking
                            )

                            try {
                                detailAdapter.notifyDataSetChanged()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        })

        // Clicking the tab already selected does nothing, so the current list and selection are
        // kept.
        tabAdapter.setOnItemClickListener { _, _, position ->
            if (tabAdapter.selectedPosition == position) {
                return@setOnItemClickListener
            }

            selectedTabItem = tabAdapter.getItemOrNull(position)
            // Cleared so the drag handler stays idle until the new list binds its selected row.
            selectedDetailItem = null
            tabAdapter.selectedPosition = position

            // Shown first, then hidden again for the positions that have no adjustable value, so
            // only positions 1 and 2 leave the bar visible.
            ll_beauty_seek_bar_root.show()

            when (position) {
                0 -> {
                    ll_beauty_seek_bar_root.hide()
                    detailAdapter.setNewData(mViewModel.presetItems)
                }
                1 -> {
                    detailAdapter.setNewData(mViewModel.basicSkinItems)
                }

                2 -> {
                    detailAdapter.setNewData(mViewModel.faceShapeItems)
                }
                3 -> {
                    ll_beauty_seek_bar_root.hide()
                    detailAdapter.setNewData(mViewModel.filterItems)
                }
                else -> {
                    ll_beauty_seek_bar_root.hide()
                    detailAdapter.setNewData(mViewModel.stickerItems)
                }
            }

            // Redraws every tab so BeautyTabAdapter.convert moves the highlight and resets each
            // tab's isSel to match selectedPosition.
            tabAdapter.notifyDataSetChanged()
        }

        detailAdapter.setOnItemClickListener { _, _, position ->
            val h = detailAdapter.getItem(position) ?: return@setOnItemClickListener
            selectedTabItem?.also { tabItem ->
                when (tabItem.beautyType) {
                    // Applies the preset, then marks only presets with the clicked beautyType as
                    // selected; with no processor the listener returns before changing any flags.
                    1000 -> {
                        //设置预设默认滤镜
                        mViewModel.applyWholeBeauty(h.beautyType, senseTimeProcessor ?: return@setOnItemClickListener)
                        mViewModel.presetItems.forEach {
                            it.isSel = it.beautyType == h.beautyType
                        }
                    }
                    1003 -> {
                        //选择滤镜
                        val processor = senseTimeProcessor ?: return@setOnItemClickListener
                        // Passes 0 as the second argument for every filter choice.
                        mViewModel.selectFilter(
                            processor,
                            0,
                            h.beautyType
                        )
                    }
                    // The sticker is selected on the processor before its state is checked, so a
                    // downloaded sticker applies at once; a not-yet-downloaded one starts its
                    // download here.
                    1025 -> {
                        val processor = senseTimeProcessor ?: return@setOnItemClickListener
                        //选择贴纸
                        mViewModel.selectSticker(processor, h.beautyType)
                        when (h.state) {
                            "NORMAL_STATE" -> {
                                val path = h.remotePath
                                // Set before the download starts so a second tap falls into the
                                // else branch and returns, and does not start another download.
                                h.state = "LOADING_STATE"
                                // Keeps remotePath from its last "/" on, e.g. "config/sticker/b.zip"
                                // becomes "/b.zip", the file the sticker's filterPath names.
                                val ossPath = path.substring(path.lastIndexOf("/"))
                                // The download is disposed at ON_DESTROY, so the callback never
                                // runs against a destroyed view. The "sticker_url" setting points
                                // the sticker host elsewhere.
                                DownloadUtils(
                                    MMKV.defaultMMKV().decodeString("sticker_url", "https://sticker-assets.example/")!!,
                                    StickerDownloadListener()
                                ).download(
                                    h.remotePath,
                                    "${requireContext().getExternalFilesDir(null)}/sticker",
                                    ossPath
                                )
                                    ?.bindUntilEvent(this@BeautySettingDialogFragment, Lifecycle.Event.ON_DESTROY)
                                    ?.subscribe({ isDownload ->
                                        if (isDownload) {
                                            // On success, a sticker that is still selected is
                                            // applied again now that its file exists; an
                                            // unselected one only becomes DONE_STATE.
                                            logger.info("下载成功")
                                            h.state = "DONE_STATE"
                                            //下载成功且是选中状态直接添加道具
                                            if (h.isSel) {
                                                mViewModel.selectSticker(senseTimeProcessor ?: return@subscribe, h.beautyType)
                                            }
                                        } else {
                                            //下载失败
                                            h.state = "NORMAL_STATE"
                                        }
                                        detailAdapter.notifyDataSetChanged()
                                    }, {
                                        //下载失败
                                        h.state = "NORMAL_STATE"
                                        detailAdapter.notifyDataSetChanged()
                                    })
                            }
                            "DONE_STATE" -> {
                            }
                            else -> {
                                // Taps on a sticker in LOADING_STATE end here, without the list
                                // refresh below.
                                return@setOnItemClickListener
                            }
                        }
                    }
                    else -> {
                        //选中要美颜的Data
                        mViewModel.selectBeautyItem(
                            tabType = tabItem.beautyType,
                            beautyType = h.beautyType
                        )
                    }
                }
            }

            // Redraws the list so convert rebinds selection, background frames and the seek-bar
            // position, and updates selectedDetailItem.
            detailAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Tab适配器
     */
    class BeautyTabAdapter(layoutResId: Int) :
        BaseQuickAdapter<BeautyItemBean, BaseViewHolder>(layoutResId) {
        /**
         * The only source of tab selection; convert copies it into each item's isSel as rows bind.
         */
        var selectedPosition = 0
        override fun convert(helper: BaseViewHolder, item: BeautyItemBean) {
            val contentTv = helper.getView<TextView>(R.id.tv_tab_title)
            contentTv.text = item.title
            if (selectedPosition == helper.adapterPosition) {
                item.isSel = true

                contentTv.setTextColor(GlobalUtils.formatColor("#36E4B3"))
                helper.setVisible(R.id.view_divider, true)
            } else {
                item.isSel = false
                contentTv.setTextColor(GlobalUtils.getColor(R.color.black_999))
                helper.setGone(R.id.view_divider, true)
            }


        }
    }

    /**
     * Detail 适配器
     */
    private inner class BeautyDetailAdapter :
        BaseQuickAdapter<BeautyItemBean, BaseViewHolder>(R.layout.item_beauty_list) {

        override fun convert(helper: BaseViewHolder, item: BeautyItemBean) {
            // The value label is hidden on every row; the selected value appears only in
            // tv_beauty_value.
            helper.setGone(R.id.tv_value, true)

            // The download state views show only on sticker rows; other rows hide both, so
            // recycled views never keep another row's state.
            if (item.sticker) {
                when (item.state) {
                    "NORMAL_STATE" -> {
                        helper.setVisible(R.id.normalState, true)
                            .setVisible(R.id.loadingStateParent, false)
                    }
                    "LOADING_STATE" -> {
                        helper.setVisible(R.id.normalState, false)
                            .setVisible(R.id.loadingStateParent, true)

                        val downloadingState: ImageView =
                            helper.getView<ImageView>(R.id.downloadingState)
                        downloadingState.isActivated = true
                    }
                    "DONE_STATE" -> {
                        helper.setVisible(R.id.normalState, false)
                            .setVisible(R.id.loadingStateParent, false)
                    }
                }
            } else {
                helper.setVisible(R.id.normalState, false)
                    .setVisible(R.id.loadingStateParent, false)
            }

            helper.setText(R.id.tv_title, item.title)
            val bgIconIV = helper.getView<ImageView>(R.id.iv_bg_icon)

            bgIconIV.hide()

            helper.setImageResource(R.id.iv_icon, item.imageId)

            // When several items have isSel set, the last one bound wins both selectedDetailItem
            // and the seek-bar position.
            if (item.isSel) {
                selectedDetailItem = item

                logger.info("Beauty beautyType = ${selectedTabItem?.beautyType},item.BeautyType = ${item.beautyType}")
                //选中项显示背景框
                when (selectedTabItem?.beautyType) {
                    1000, 1025 -> {
                        bgIconIV.show()
                    }
                    1003 -> {
                        if (!mViewModel.portraitFilterItems.contains(item)) {
                            bgIconIV.show()
                        } else {
                            bgIconIV.hide()
                        }
                    }
                    else -> {
                        bgIconIV.hide()
                    }
                }

                helper.getView<ImageView>(R.id.iv_icon)?.apply {
                    this.isSelected = true
                }
                helper.setTextColor(R.id.tv_title, GlobalUtils.formatColor("#36E4B3"))

                //设置seekView 显示
                dsb_beauty_seek_bar.progress = item.proValue?:0
            } else {
                helper.getView<ImageView>(R.id.iv_icon)?.apply {
                    this.isSelected = false
                }
                helper.setTextColor(R.id.tv_title, GlobalUtils.getColor(R.color.light_gray))
                bgIconIV.hide()
            }


        }
    }

    private class StickerDownloadListener : DownloadListener {
        override fun onStartDownload() {
        }

        override fun onProgress(progress: Int) {
        }

        override fun onFinishDownload() {
        }

        override fun onFail(errorInfo: String) {
        }

    }

    companion object {
        /**
         * The flag is stored under "Beauty_Preview", the key initViews reads, so fragments built
         * without this keep preview off.
         */
        fun create(shouldShow:Boolean ): BeautySettingDialogFragment {
            val fragment = BeautySettingDialogFragment()
            val args = Bundle()
            args.putBoolean("Beauty_Preview",shouldShow)
            fragment.arguments = args
            return fragment
        }
    }
}
