/*
 * Binds one visitor row: avatar, a shortened nickname, a visit description, a country flag, a sex
 * badge with the age, and an online status dot. Each optional element is shown or hidden on every
 * bind, so recycled rows do not carry state over from an earlier item.
 */
package com.galravan.kaco.message.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.galravan.kaco.common.bean.beans.VisitorBean
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.loadImage
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.message.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class VisitorAdapter :
    BaseQuickAdapter<VisitorBean, BaseViewHolder>(R.layout.recycler_item_visitor), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: VisitorBean) {
        val sdvHeader: SimpleDraweeView = helper.getView(R.id.sdv_header)
        sdvHeader.loadImage(item.headPic, 60f, 60f)
        var nickName = item.nickName
        // Example: "Alexander" (9 characters) becomes "Alexa...". Names of five characters or
        // fewer are left as they are.
        if (nickName.length > 5) {
            nickName = nickName.substring(0, 5) + "..."
        }
        helper.setText(R.id.tv_nickname, nickName)
            .setText(R.id.tv_visitor_count, item.desc)
        val resId = FlagUtils.getFlagResource(context, item.country)
        val ivIcon: SimpleDraweeView = helper.getView(R.id.iv_county)
        // A resource id above zero means a flag was found for the country; any other value hides
        // the flag view.
        if (resId > 0) {
            ivIcon.show()
            ImageUtils.loadImageLocal(ivIcon, resId)
        } else {
            ivIcon.hide()
        }
        val tvSex: TextView = helper.getView(R.id.tv_sex)
        var sexdrawable: Drawable? = null
        // The values "Male" and "Female" are matched exactly and case-sensitively. Any other value
        // clears the background and leaves no sex icon, but the age is still shown.
        when (item.sex) {
            "Male" -> {
                tvSex.setBackgroundResource(R.drawable.bg_shape_mkf_sex_male)
                sexdrawable = GlobalUtils.getDrawable(R.mipmap.label_male)
            }
            "Female" -> {
                tvSex.setBackgroundResource(R.drawable.bg_shape_mkf_sex_female)
                sexdrawable = GlobalUtils.getDrawable(R.mipmap.label_female)
            }
            else -> tvSex.background = null
        }
        if (sexdrawable != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is given
            // its minimum width and height first.
            sexdrawable.setBounds(0, 0, sexdrawable!!.minimumWidth, sexdrawable!!.minimumHeight)
            tvSex.setCompoundDrawables(sexdrawable!!, null, null, null)
        } else {
            tvSex.setCompoundDrawables(null, null, null, null)
        }
        tvSex.text = item.age.toString()

        val view: View = helper.getView(R.id.view_status)
        // A null result means the online status maps to no indicator resource, so the dot is
        // hidden.
        val boradStatus: Int? = GlobalUtils.getBorderStatus(item.onlineStatus)
        if (boradStatus != null) {
            view.show()
            view.setBackgroundResource(boradStatus)
        } else {
            view.hide()
        }
    }
}
