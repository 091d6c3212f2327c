/*
 * Binds recommended user cards from a single layout. When the user has a playable stream, it shows
 * a live panel and starts the SingleVideoView on the stream's pull URL. The panel's follow icon is
 * registered for child clicks, and its visibility depends on playInfo and its follow flag.
 */
package com.galravan.kaco.core.adapter

import android.view.View
import android.widget.ImageView
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.helper.ImageHelper
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.SexAndAgeView
import com.galravan.kaco.core.R
import com.galravan.kaco.core.widgets.SingleVideoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class FinderRecommendAdapter :
    BaseQuickAdapter<UserFinderBean, BaseViewHolder>(R.layout.recycler_item_finder_recommend),
    LoadMoreModule {
    init {
        // Taps on the live follow icon are delivered through the adapter's child click listener.
        addChildClickViewIds(R.id.iv_live_follow)
    }

    override fun convert(holder: BaseViewHolder, item: UserFinderBean) {
        val sdvAvatar = holder.getView<SimpleDraweeView>(R.id.iv_header)
        val sdvFlag = holder.getView<SimpleDraweeView>(R.id.iv_country_flag)
        ImageUtils.loadImageLocal(sdvFlag, FlagUtils.getFlagResource(context, item.country))

        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        holder.setText(R.id.tv_nickname, item.nickname)
        // Unlike the hot and new grids, this passes three extra values to SexAndAgeBean beyond age
        // and sex.
        holder.getView<SexAndAgeView>(R.id.sex_and_age_view).setData(
            SexAndAgeBean(
                item.age,
                item.sex,
                12f,
                36,
                18
            )
        )
        holder.setText(R.id.tv_status, item.onlineStatus)
        // lowercase() is locale-independent, so the icon lookup does not depend on the device
        // language.
        ivStatus.setImageResource(ImageHelper.getFinderChatLineStateImg(item.onlineStatus.lowercase()))
        ImageUtils.loadImageWithPlaceHolder(sdvAvatar, item.coverPic)

        val liveInfoBean = item.playInfo
        val videoView = holder.getView<SingleVideoView>(R.id.svv)
        val livePanel = holder.getView<View>(R.id.live_panel)
        val ivLiveFollow = holder.getView<ImageView>(R.id.iv_live_follow)
        // Holders here are recycled, so both branches set the panel and video visibility. A null
        // playInfo or an empty pullUrl hides both, and nothing is played.
        if (liveInfoBean != null && liveInfoBean.pullUrl.isNotEmpty()) {
            livePanel.show()
            videoView.show()
            videoView.play(liveInfoBean.pullUrl)
            ivLiveFollow.isSelected = liveInfoBean.follow
        } else {
            livePanel.hide()
            videoView.hide()
        }
        // The follow icon shows only when playInfo exists and follow is false. For example, a
        // playInfo with an empty pullUrl and follow set to false still makes it VISIBLE, while a
        // followed user or a missing playInfo hides it.
        if (liveInfoBean != null) {
            ivLiveFollow.visibility = if (liveInfoBean.follow) View.GONE else View.VISIBLE
        } else {
            ivLiveFollow.visibility = View.GONE
        }
    }
}
