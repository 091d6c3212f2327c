/*
 * Renders user cards whose avatar, nickname text and online badge sizes scale with how many users
 * the list holds, then fills in nickname, country name, flag, avatar and an online-status badge;
 * paging comes from the load-more module.
 */
package com.galravan.kaco.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class UserBasicAdapter : BaseQuickAdapter<UserBasic, BaseViewHolder>(R.layout.item_user), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserBasic) {
        val ivPortrait = holder.getView<SimpleDraweeView>(R.id.iv_portrait)
        val ivOnline = holder.getView<ImageView>(R.id.iv_online)
        val ivUserCountryFlag = holder.getView<SimpleDraweeView>(R.id.iv_user_country_flag)
        val flHeader = holder.getView<FrameLayout>(R.id.fl_header)
        val tvNickName = holder.getView<TextView>(R.id.tv_nick_name)
        // Sizing depends on the list size, not the position, so all rows bound at one time share a
        // tier: one user gets 120dp avatars and 24sp names, two to four get 96dp and 17sp, five or
        // more get 72dp and 14sp; rows already bound keep their size until rebound.
        when {
            data.size == 1 -> {
                flHeader.layoutParams.width = dp2px(120)
                flHeader.layoutParams.height = dp2px(120)
                tvNickName.textSize = 24f
                ivOnline.layoutParams.width = dp2px(16)
                ivOnline.layoutParams.height = dp2px(16)
                (ivOnline.layoutParams as FrameLayout.LayoutParams).marginStart =
                    dp2px(16)
            }
            2 <= data.size && 4 >= data.size -> {
                flHeader.layoutParams.width = dp2px(96)
                flHeader.layoutParams.height = dp2px(96)
                tvNickName.textSize = 17f
                ivOnline.layoutParams.width = dp2px(12)
                ivOnline.layoutParams.height = dp2px(12)
                (ivOnline.layoutParams as FrameLayout.LayoutParams).marginStart =
                    dp2px(16)
            }
            else -> {
                flHeader.layoutParams.width = dp2px(72)
                flHeader.layoutParams.height = dp2px(72)
                tvNickName.textSize = 14f
                ivOnline.layoutParams.width = dp2px(12)
                ivOnline.layoutParams.height = dp2px(12)
                (ivOnline.layoutParams as FrameLayout.LayoutParams).marginStart =
                    dp2px(4)
            }
        }

        tvNickName.text = item.nickname

        holder.setText(R.id.tv_country_name, item.countryName)
        ImageUtils.loadImageLocal(
            ivUserCountryFlag,
            FlagUtils.getFlagResource(
                context,
                item.country
            )
        )
        ImageUtils.loadImageAvatar(ivPortrait, item.headPic)

        // The badge background is set only when getBorderStatus maps the status to a resource; a
        // null mapping leaves the current background unchanged.
        if (GlobalUtils.getBorderStatus(item.onlineStatus) != null) ivOnline.setBackgroundResource(GlobalUtils.getBorderStatus(item.onlineStatus)!!)

    }
}
