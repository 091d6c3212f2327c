/*
 * Binds one leaderboard row below the podium. Each FinderCharmBean fills the nickname, score,
 * charm level, country flag and avatar in a layout it shares with the wealth ranking. The row
 * number comes from the item's adapter position, and LoadMoreModule lets more pages be appended.
 */
package com.galravan.kaco.core.adapter

import com.galravan.kaco.common.bean.beans.FinderCharmBean
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.CharmLevelView
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class FinderCharmRankAdapter :
    BaseQuickAdapter<FinderCharmBean, BaseViewHolder>(R.layout.recycler_item_finder_charm_and_wealth_rank),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FinderCharmBean) {
        // Bound holders are kept out of the RecyclerView pool, so each row keeps its own views.
        holder.setIsRecyclable(false)
        val sdvAvatar = holder.getView<SimpleDraweeView>(R.id.iv_header)
        val sdvFlag = holder.getView<SimpleDraweeView>(R.id.iv_country_flag)
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_score, item.score)
        // The rank label is offset by 4, so adapter position 0 reads "4" and position 5 reads "9".
        holder.setText(R.id.tv_rank, (holder.adapterPosition + 4).toString())

        // The shared layout holds both level views; here the charm one is shown and the wealth one
        // is removed.
        holder.setVisible(R.id.charm_level_view, true)
        holder.setGone(R.id.wealth_level_view, true)
        val charmLevelView = holder.getView<CharmLevelView>(R.id.charm_level_view)
        charmLevelView.setLevelNum(item.charmLevel)

        ImageUtils.loadImageLocal(sdvFlag, FlagUtils.getFlagResource(context, item.country))
        ImageUtils.loadImageNoResize(sdvAvatar, item.headPic)
    }
}
