package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//PK结果页面使用的事件
class PKResultEvent(
    var detailList: ArrayList<PKResultUser>? = null,
    var pkType: String = "",
    var programIds: MutableList<Int> = java.util.ArrayList(),
    var stageDetailList: ArrayList<PkStageDetail>? = null,
    var template: PKExtra? = null,
) : Serializable
