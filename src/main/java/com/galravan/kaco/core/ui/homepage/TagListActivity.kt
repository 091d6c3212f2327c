/*
 * Shows tags in a flexbox layout in one of two modes, picked by intent extras. In edit mode,
 * system tags load as groups under header rows, and the user toggles tags up to a limit of 8, then
 * saves the selected ones. In view mode, the tags of the given user are queried. Loaded data goes
 * from view model LiveData into handleData, and the selection counter in the subtitle is
 * recomputed after each load and each toggle. A true save result closes the screen.
 */
package com.galravan.kaco.core.ui.homepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.base.BaseListActivity
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.TagInfoItem
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.TagSectionAdapter
import com.galravan.kaco.core.viewmodel.TagViewModel
import com.galravan.kaco.core.widgets.MyFlexboxLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.jetbrains.anko.textColor

class TagListActivity : BaseListActivity<TagViewModel, TagInfoItem>() {

    /**
     * Read once from the launching intent. Defaults to false, which means view mode, when the
     * extra is absent.
     */
    private val editMode: Boolean by lazy {
        intent.getBooleanExtra("isEditTag",false)
    }

    /**
     * Defaults to 0 when no id was passed. Only view mode loading reads it.
     */
    private val userId: Long by lazy {
        intent.getLongExtra("UserId",0)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MyFlexboxLayoutManager(mContext)
    }

    override fun initAdapter(): BaseQuickAdapter<TagInfoItem, BaseViewHolder> {
        return TagSectionAdapter(isEditMode())
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

        headerActionView.textOperation.onClickNew {
            // Only items whose isExists flag is set are sent to be saved.
            mViewModel.saveTag(mAdapter.data.filter { it.isExists })
        }

    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)

        // Only the left side gets padding: 16dp, converted to pixels for this device.
        mAdapter.recyclerView.setPadding(dp2px(this,16),0,0,0)

        if (isEditMode()){
            headerActionView.textOperation.show()
            headerActionView.textOperation.textColor = resources.getColor(R.color.text_blue)
            headerActionView.textOperation.text = getString(R.string.str_user_update_save_title)
            headerActionView.subTitle.show()
        }else{
            headerActionView.textOperation.hide()
            headerActionView.subTitle.hide()
        }
        headerActionView.textTitle.text = getString(R.string.str_tag)

        observeData()
    }

    /**
     * isLoadMore is ignored. Paging and pull-to-refresh are disabled below, so the whole list
     * comes from one request.
     */
    override fun loadData(isLoadMore: Boolean) {
        if (isEditMode()){
            mViewModel.getSysTag()
        }else{
            mViewModel.querySelfTag(getTargetUserId())
        }
    }

    override fun isLoadMoreEnable(): Boolean {
        return false
    }

    override fun isSwipeRefreshEnable(): Boolean {
        return false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = mAdapter.data[position]
        // Header rows and view mode ignore taps.
        if (isEditMode() && !itemData.isHeader){
            // A tag can be selected only while fewer than 8 are selected, but a selected tag can
            // always be deselected. For example, with 8 selected, tapping an unselected tag does
            // nothing, while tapping a selected one drops the count to 7.
            if (mAdapter.data.filter { it.isExists }.size < 8 || itemData.isExists){
                itemData.isExists = !itemData.isExists
                mAdapter.notifyItemChanged(position)
                refreshSubTitle()
            }
        }
    }

    private fun observeData() {
        mViewModel.sysTagData.observe(this, Observer {
            // Flattens the groups into one list. For example, groups of 3 and 2 tags give 7 rows,
            // with a header before each group.
            val list = arrayListOf<TagInfoItem>()
            it.list.forEach { item ->
                // group header item, followed by the group's tags
                list.add(TagInfoItem(tagType = item.tagType))
                list.addAll(item.list)
            }
            handleData(
                RootListData(true, list)
            )

            // Recomputed after loading, because loaded tags may already carry isExists.
            refreshSubTitle()
        })

        mViewModel.tagSaveResult.observe(this, Observer {
            // A false result leaves the screen open.
            if (it){
                finish()
            }
        })
    }

    private fun refreshSubTitle() {
        val num = mAdapter.data.filter { it.isExists }.size
        // Turns the counter gray once the limit of 8 is reached, otherwise blue. The text is
        // formatted with the current count and 8.
        headerActionView.subTitle.textColor = if (num >= 8) resources.getColor(R.color.black_999) else resources.getColor(R.color.text_blue)
        headerActionView.subTitle.text = getString(R.string.str_tag_limit,num,8)
    }

    private fun isEditMode():Boolean{
        return editMode
    }

    private fun getTargetUserId():Long{
        return userId
    }

    companion object {
        fun start(act: Activity,editMode:Boolean = false,userId:Long = 0) {
            val intent = Intent(act, TagListActivity::class.java)
            // Extras are added and the activity is started only when ForceUtils.activityMatch
            // accepts the intent; otherwise the call does nothing.
            if (ForceUtils.activityMatch(intent)) {
                intent.putExtra("isEditTag",editMode)
                intent.putExtra("UserId",userId)
                act.startActivity(intent)
            }
        }
    }

}
