package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//每一类用户标签的信息
data class SingleTypeTag(
    var tabTagName: String = "",          //顶部TAB上的标签名字
    var groupTagList: List<UserTagBean> = arrayListOf()    //该类别标签中的细分列表
) : Serializable
