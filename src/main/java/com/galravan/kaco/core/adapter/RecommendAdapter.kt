/*
 * Binds each UserFinderBean of a paged recommendation list to a card with cover picture, flag,
 * nickname, formatted score and sex-and-age badge. Only the chat icon is registered for child
 * clicks, and its image shows which action the card offers.
 */
package com.galravan.kaco.core.adapter

import android.widget.ImageView
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.SexAndAgeView
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class RecommendAdapter : BaseQuickAdapter<UserFinderBean, BaseViewHolder>(R.layout.recycler_item_recommend),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.iv_chat)
    }

    override fun convert(helper: BaseViewHolder, item: UserFinderBean) {
        val ivHeader = helper.getView<SimpleDraweeView>(R.id.iv_header)
        val ivCountryFlag = helper.getView<SimpleDraweeView>(R.id.iv_country_flag)
        val ivChat = helper.getView<ImageView>(R.id.iv_chat)
        val resId = FlagUtils.getFlagResource(context, item.country)
        ImageUtils.loadImageLocal(ivCountryFlag, resId)
        helper.setText(R.id.tv_nickname, item.nickname)
        // The score is inserted into the str_score format string rather than shown raw.
        helper.setText(R.id.tv_score, context.getString(R.string.str_score, item.score))
        helper.getView<SexAndAgeView>(R.id.sex_and_age_view).setData(SexAndAgeBean(item.age, item.sex))
        ImageUtils.loadImageWithPlaceHolder(ivHeader, item.coverPic)
        // showInvite takes precedence: when it is set, the invite icon appears whatever videoFree
        // holds; otherwise videoFree picks the free or the normal video icon.
        if (item.showInvite) {
            ivChat.setImageResource(R.mipmap.icon_invite_small)
        } else {
            val resId1 = if (item.videoFree) R.mipmap.icon_hot_video_free else R.mipmap.icon_hot_video
            ivChat.setImageResource(resId1)
        }
    }
}
