package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.basic.RootListData

class HeartListInfo<T> : RootListData<T>() {

    /**
     * Zero is both the default and a real count of none left.
     */
    var remainUnlockTimes = 0 // 今日还能解锁的数量
    var guideText = ""   //猜你喜欢维度文案
    var touchType = ""  //"convert"：展示解锁; "visit"：展示访问;
    var touchText = ""  //通用：1、touchType=convert时，显示钻石数量 "好友不愿接受,解锁将消耗 99999 <img_icon>"
    //2、touchType=visit时，显示 "访问、查看、追踪、追查、围观"
    var viewNum = 0 //查看多少人
}
