/*
 * Binds each UserMatchBean of a paged match history to a row with avatar, flag, nickname, match
 * type, match time and sex-and-age badge. Taps on the report, delete and chat icons are registered
 * as child clicks, so the host screen handles them through the adapter's child click listener.
 */
package com.galravan.kaco.core.adapter

import android.view.View
import android.widget.ImageView
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.bean.beans.UserMatchBean
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.widgets.SexAndAgeView
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class MatchRecordAdapter : BaseQuickAdapter<UserMatchBean, BaseViewHolder>(R.layout.recycler_item_match_record),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.iv_matching_report, R.id.iv_matching_delete, R.id.iv_record_chat)
    }

    override fun convert(helper: BaseViewHolder, item: UserMatchBean) {
        val ivHeader = helper.getView<SimpleDraweeView>(R.id.iv_header)
        val ivCountryFlag = helper.getView<SimpleDraweeView>(R.id.iv_country_flag)
        val ivDelete = helper.getView<ImageView>(R.id.iv_matching_delete)
        val sex = SessionUtils.getSex()
        // The delete icon depends on the session user, not on the item: it is hidden only when
        // SessionUtils reports "Female" and shown for any other value.
        ivDelete.visibility = if (sex == "Female") View.GONE else View.VISIBLE
        helper.setText(R.id.tv_nickname, item.nickname)
        // Only the exact string "Video" picks the video icon and label; every other call type,
        // including null, gets the voice ones.
        if (item.callType == "Video") {
            helper.setImageResource(R.id.iv_match_type, R.mipmap.icon_video_match)
            helper.setText(R.id.tv_from_type, R.string.str_from_video_match)
        } else {
            helper.setImageResource(R.id.iv_match_type, R.mipmap.icon_voice_match)
            helper.setText(R.id.tv_from_type, R.string.str_from_voice_match)
        }
        helper.setText(R.id.tv_match_time, context.getString(R.string.str_match_time, item.matchTime))
        val resId = FlagUtils.getFlagResource(context, item.country)
        ImageUtils.loadImageLocal(ivCountryFlag, resId)
        ImageUtils.loadImageWithPlaceHolder(ivHeader, item.headPic)
        helper.getView<SexAndAgeView>(R.id.sex_and_age_view).setData(SexAndAgeBean(item.age, item.sex))
    }
}
