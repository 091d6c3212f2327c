/*
 * Binds the three podium slots at the top of the charm ranking, using the adapter position to
 * choose the medal icon and size each slot. Position 1 is the centre slot and gets the larger
 * avatar and the smaller crown margin. Positions 0 and 2 get the smaller, lower layout. Because
 * rankIcons has three entries, the list must hold at most three items.
 */
package com.galravan.kaco.core.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.galravan.kaco.common.bean.beans.FinderCharmBean
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.CharmLevelView
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class FinderCharmRankHeaderAdapter :
    BaseQuickAdapter<FinderCharmBean, BaseViewHolder>(R.layout.list_item_finder_and_wealth__rank_header),
    LoadMoreModule {
    // Podium order: second place, first place (centre), third place
    private val rankIcons =
        intArrayOf(R.mipmap.icon_no2, R.mipmap.icon_no1, R.mipmap.icon_no3)

    override fun convert(holder: BaseViewHolder, item: FinderCharmBean) {
        // Holders are not recycled, so the margin and avatar size set for a position stay with
        // that slot.
        holder.setIsRecyclable(false)
        // In this library, setVisible(false) makes the view INVISIBLE rather than GONE, so a slot
        // whose userId is 0 or below keeps its space while its details are hidden.
        holder.setVisible(R.id.ll_bottom, item.userId > 0)
        val sdvAvatar = holder.getView<SimpleDraweeView>(R.id.iv_header)
        val sdvFlag = holder.getView<SimpleDraweeView>(R.id.iv_country_flag)
        val ivCrown = holder.getView<ImageView>(R.id.iv_crown)

        // The crown must sit directly inside a LinearLayout, or this cast throws; its top margin
        // is then edited in place below.
        val layoutParams = ivCrown.layoutParams as LinearLayout.LayoutParams
        // The index comes straight from the position: 0 gives icon_no2, 1 gives icon_no1 and 2
        // gives icon_no3.
        ivCrown.setImageResource(rankIcons[holder.adapterPosition])
        holder.setText(R.id.tv_nickname, item.nickname)
        if (holder.adapterPosition == 1) {
            layoutParams.topMargin = dp2px(4)
            sdvAvatar.layoutParams.width = dp2px(72)
            sdvAvatar.layoutParams.height = dp2px(72)
        } else {
            layoutParams.topMargin = dp2px(30)
            sdvAvatar.layoutParams.width = dp2px(58)
            sdvAvatar.layoutParams.height = dp2px(58)
        }

        // The charm level view is shown and the wealth one removed, since both live in the shared
        // header layout.
        holder.setVisible(R.id.charm_level_view, true)
        holder.setGone(R.id.wealth_level_view, true)
        val charmLevelView = holder.getView<CharmLevelView>(R.id.charm_level_view)
        charmLevelView.setLevelNum(item.charmLevel)

        holder.setText(R.id.tv_score, item.score)

        ImageUtils.loadImageLocal(sdvFlag, FlagUtils.getFlagResource(context, item.country))
        ImageUtils.loadImageAvatar(sdvAvatar, item.headPic)
    }
}
