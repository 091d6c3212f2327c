package com.galravan.kaco.common.bean.beans

/**
 *云信自定义公有消息体 actionData的类型不固定
 */
class PublicCustomMsgBean(
    var actionType: String = "",//类型
    var actionData: Any? = null,//内容
    var excludeRoomIds: MutableList<Int> = mutableListOf()//忽略房间id
)
