/*
 * Lays out the hot user list in a grid that mixes a full-width ad banner (view type 1) with user
 * cards (view type 2). The span lookup gives the banner every column. convert binds either the
 * banner's ads or the card's flag, nickname, sex and age, online status, cover and chat icon. Taps
 * on the chat icon are reported through the adapter's child click listener.
 */
package com.galravan.kaco.core.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.helper.ImageHelper
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.SexAndAgeView
import com.galravan.kaco.common.widgets.bgabanner.CommonBanner
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class FinderHotAdapter : BaseMultiItemQuickAdapter<UserFinderBean, BaseViewHolder>(), LoadMoreModule {
    init {
        // Registering iv_chat lets the child click listener receive taps on each card's chat icon.
        addChildClickViewIds(R.id.iv_chat)
        addItemType(1, R.layout.recycler_item_finder_banner)
        addItemType(2, R.layout.recycler_item_finder_hot)
        setGridSpanSizeLookup(HotSpanSizeLookup)
    }

    // The banner item spans the full row; other items take one cell
    private object HotSpanSizeLookup : GridSpanSizeLookup {
        override fun getSpanSize(layoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
            // With a spanCount of 2, the banner takes 2 spans and sits alone on its row, while
            // user cards take 1 span each, two per row.
            return if (viewType == 1) {
                layoutManager.spanCount
            } else {
                1
            }
        }
    }

    /**
     * toLowerCase() uses the default locale; this annotation silences the lint warning about it.
     */
    @SuppressLint("DefaultLocale")
    override fun convert(holder: BaseViewHolder, item: UserFinderBean) {
        when (holder.itemViewType) {
            1 -> {
                holder.getView<CommonBanner>(R.id.common_banner).showAd(item.adList)
            }
            2 -> {
                val sdvAvatar = holder.getView<SimpleDraweeView>(R.id.iv_header)
                val sdvFlag = holder.getView<SimpleDraweeView>(R.id.iv_country_flag)
                val ivChat = holder.getView<ImageView>(R.id.iv_chat)
                ImageUtils.loadImageLocal(sdvFlag, FlagUtils.getFlagResource(context, item.country))

                val ivStatus = holder.getView<ImageView>(R.id.iv_status)
                holder.setText(R.id.tv_nickname, item.nickname)
                holder.getView<SexAndAgeView>(R.id.sex_and_age_view).setData(SexAndAgeBean(item.age, item.sex))
                holder.setText(R.id.tv_status, item.onlineStatus)
                // The status text shows onlineStatus as given, while the icon lookup receives a
                // lower-cased copy, so "Online" and "online" pick the same icon.
                ivStatus.setImageResource(ImageHelper.getFinderChatLineStateImg(item.onlineStatus.toLowerCase()))
                ImageUtils.loadImageWithPlaceHolder(sdvAvatar, item.coverPic)
                // showInvite takes priority; only when it is false does videoFree choose between
                // the free and the normal video icon.
                if (item.showInvite) {
                    ivChat.setImageResource(R.mipmap.icon_hot_invite)
                } else {
                    ivChat.setImageResource(if (item.videoFree) R.mipmap.icon_hot_video_free else R.mipmap.icon_hot_video)
                }

            }
        }
    }
}
