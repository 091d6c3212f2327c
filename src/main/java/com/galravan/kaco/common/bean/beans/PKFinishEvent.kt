package com.galravan.kaco.common.bean.beans

//PK完成使用的事件
class PKFinishEvent (
    var programIds: MutableList<Int> = java.util.ArrayList(),
    var pkInfo: PKInfoBean?=null
)
