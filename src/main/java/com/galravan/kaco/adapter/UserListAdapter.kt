/*
 * Renders user rows in one of three modes chosen by the constructor's viewType: mode 1 shows a
 * video icon, the country and the follow badge, mode 2 a chat icon and the country, and mode 3 a
 * chat icon with a time string and, for user IDs below 1, the live status instead of the call
 * area. Avatar, flag, name, sex-and-age view and online-status border are bound the same way in
 * every mode.
 */
package com.galravan.kaco.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.SexAndAgeView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class UserListAdapter(private val viewType: Int) :
    BaseQuickAdapter<UserBasic, BaseViewHolder>(R.layout.item_user_call),
    LoadMoreModule {

    init {
        // Taps on the type icon and the avatar go to the adapter's child click listener rather
        // than the row click.
        addChildClickViewIds(R.id.iv_type, R.id.iv_avatar)
    }

    override fun convert(holder: BaseViewHolder, item: UserBasic) {
        val viewAvatar = holder.getView<SimpleDraweeView>(R.id.iv_avatar)
        val viewBorder = holder.getView<ImageView>(R.id.iv_user_border)
        val viewFlag = holder.getView<SimpleDraweeView>(R.id.iv_user_flag)
        val viewTimeOrLocation = holder.getView<TextView>(R.id.tv_country)
        // This local ImageView shadows the constructor's viewType, which is why the mode switch
        // below reads this.viewType.
        val viewType = holder.getView<ImageView>(R.id.iv_type)
        val viewLiveStatus = holder.getView<View>(R.id.iv_live_status)
        val viewFollowIng = holder.getView<View>(R.id.iv_follow_ing)
        holder.setText(R.id.tv_user_name, item.nickname)
        ImageUtils.loadImageLocal(
            viewFlag,
            FlagUtils.getFlagResource(context, item.country)
        )
        ImageUtils.loadImageAvatar(viewAvatar, item.headPic)
        val viewSexAndAge = holder.getView<SexAndAgeView>(R.id.layout_sex_age)
        viewSexAndAge.setData(
            SexAndAgeBean(
                item.age, item.sex
            )
        )

        //设置对应的边框
        viewBorder.setImageDrawable(null)
        // The clearing above matters for recycled rows: when getBorderStatus gives null for this
        // status, no border is set at all.
        GlobalUtils.getBorderStatus(item.onlineStatus)?.let {
            viewBorder.setImageResource(
                it
            )
        }
        when (this.viewType) {
            1 -> {
                viewType.setImageResource(R.mipmap.icon_video)
                viewTimeOrLocation.text = item.countryName
                viewFollowIng.visibility = if (item.starFollow) View.VISIBLE else View.GONE
            }
            2 -> {
                viewType.setImageResource(R.mipmap.icon_chat)
                viewTimeOrLocation.text = item.countryName
                viewFollowIng.visibility = View.GONE
            }
            3 -> {
                viewType.setImageResource(R.mipmap.icon_chat)
                viewTimeOrLocation.text = item.timeStr
                // Both branches set visibility, so a reused holder never keeps the other state; an
                // ID of 0 takes the first branch.
                if (item.userId < 1L) {
                    holder.setGone(R.id.layout_call, true)
                    viewLiveStatus.show()
                } else {
                    holder.setVisible(R.id.layout_call, true)
                    viewLiveStatus.hide()
                }
                viewFollowIng.visibility = View.GONE
            }
            else -> {
                viewFollowIng.visibility = View.GONE
            }
        }
    }
}
