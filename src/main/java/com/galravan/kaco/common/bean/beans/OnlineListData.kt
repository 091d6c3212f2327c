/*
 * Pairs an online-user list page from RootListData with room statistics, flags, image URLs, tip
 * texts and a second list of the same element type.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.basic.RootListData

/**
 * 当前直播间在线用户的列表
 */
class OnlineListData<T> : RootListData<T>() {

    /**
     * These nullable counts stay null when unset, while the Boolean flags below default to false.
     */
    var userCount: Int? = null             //当前房间在线用户数量
    var surplusDay: Int? = null            //今日剩余等级提升天数
    var guarding: Boolean = false          //是否守护状态
    var guardCount: Int? = null            //当前房间守护人数
    var managerCount: Int? = null          //当前房间管理人数
    var royaling: Boolean = false          //是否皇家房
    var royalCount: Int? = null            //皇家房主播数量
    var spend: Long? = null                //当前房间总热度
    var goodsId: Int? = null               //本房间主播商品Id
    var privilegeUrl: String? = null       //当前直播间封面
    var guardUrl: String? = null           //当前等级守护Pic

    /**
     * Holds the same element type T as the inherited list and starts empty.
     */
    var royalHonorList: List<T> = ArrayList()
    var royalLevelUrl: String = ""  //等级信息url
    var heatTips: String = ""       //热度提示
    var royalTips: String = ""      //皇家房提示
}
