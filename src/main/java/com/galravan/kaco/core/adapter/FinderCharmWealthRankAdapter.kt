/*
 * Fills each row of a paged wealth ranking with the user's flag, avatar, nickname, score, rank
 * number and wealth level, and hides the charm level view that the same layout also holds.
 */
package com.galravan.kaco.core.adapter

import com.galravan.kaco.common.bean.beans.FinderWealthBean
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.WealthLevelView
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class FinderCharmWealthRankAdapter : BaseQuickAdapter<FinderWealthBean, BaseViewHolder>(R.layout.recycler_item_finder_charm_and_wealth_rank),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: FinderWealthBean) {
        // Rows are never recycled, so each holder keeps its own loaded images and level views
        // instead of being rebound for another user.
        helper.setIsRecyclable(false)
        val ivHeader = helper.getView<SimpleDraweeView>(R.id.iv_header)
        val ivCountryFlag = helper.getView<SimpleDraweeView>(R.id.iv_country_flag)
        val resId = FlagUtils.getFlagResource(context, item.country)
        ImageUtils.loadImageLocal(ivCountryFlag, resId)
        helper.setText(R.id.tv_nickname, item.nickname)
        // Rank numbers start at 4: the row at adapter position 0 shows "4", and position 5 shows
        // "9".
        val position4 = helper.adapterPosition + 4
        helper.setText(R.id.tv_rank, position4.toString())
        helper.setText(R.id.tv_score, item.score)
        helper.getView<WealthLevelView>(R.id.wealth_level_view).setLevelNum(item.userLevel)
        helper.setGone(R.id.charm_level_view, true)
        helper.setVisible(R.id.wealth_level_view, true)
        ImageUtils.loadImageAvatar(ivHeader, item.headPic)
    }
}
