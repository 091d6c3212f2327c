/*
 * One page of programs with optional ads, a default category and paging flags; all fields default,
 * and it is not Serializable.
 */
package com.galravan.kaco.common.bean.beans

data class ProgramListInfo(
    var adList: List<AdInfoBean>? = null,
    /**
    默认分类，为空代表无分类，为all代表全部，为liveing代表直播中
     */
    var defaultCategory: String = "",
    /**
    如果返回false, 刷新后隐藏加载更多
     */
    var hasMore: Boolean = false, // 如果返回false, 刷新后隐藏加载更多

    /**
    直播间列表
     */
    var programList: List<ProgramLiveInfo> = arrayListOf(),

    /**
    否需 要刷新数据
     */
    var isPull:Boolean=false
)
