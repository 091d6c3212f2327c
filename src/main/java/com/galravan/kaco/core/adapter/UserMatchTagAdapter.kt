package com.galravan.kaco.core.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galravan.kaco.common.bean.beans.UserMatchBean
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.core.R
import com.facebook.drawee.view.SimpleDraweeView
import com.moxun.tagcloudlib.view.TagsAdapter

/**
 * 匹配页 3D 标签云里的用户：头像加昵称。位置与传入的 users 一一对应。
 */
class UserMatchTagAdapter(private val users: List<UserMatchBean>) : TagsAdapter() {

    override fun getCount(): Int = users.size

    override fun getView(context: Context, position: Int, parent: ViewGroup?): View {
        val user = users[position]
        val view = LayoutInflater.from(context).inflate(R.layout.layout_list_item_match, parent, false)
        ImageUtils.loadImageAvatar(view.findViewById<SimpleDraweeView>(R.id.iv_header), user.headPic)
        view.findViewById<TextView>(R.id.tv_nickname).text = user.nickname
        return view
    }

    override fun getItem(position: Int): Any = users[position]

    // 越靠前的用户越靠近正面
    override fun getPopularity(position: Int): Int = users.size - position

    /** 转到背面的标签随主题色变淡：用颜色的透明度调整整个标签 */
    override fun onThemeColorChanged(view: View, themeColor: Int) {
        view.alpha = Color.alpha(themeColor) / 255f
    }
}
