/*
 * Subclass of RootListData<T> that adds counters, two UserTagBean lists and strings, all starting
 * non-null.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.basic.RootListData

class NearbyListData<T> : RootListData<T>() {
    var heartTouchTimes = 0
    var remainTimes = 0
    var seeMaxCoverNum = 0
    /**
     * Both tag lists start as new ArrayLists but are typed as read-only List.
     */
    var myTagList: List<UserTagBean> = arrayListOf()
    var myLikeTagList: List<UserTagBean> = arrayListOf()
    var heartTouchNotEnoughTips = ""
    var realName = ""
    var headRealPeople = ""
}
