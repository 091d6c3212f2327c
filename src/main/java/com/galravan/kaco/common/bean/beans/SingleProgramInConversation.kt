package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//聊天消息中的节目内容
data class SingleProgramInConversation(
    var programId: Long = 0L,         //节目 ID
    var programName: String = "",     //节目名称
    var coverPic: String = "",        //封面图
    var living: String = "",          //是否正在直播
    var city: String = "",            //所在城市
    var heatValue: Long = 0L,         //热度数值
    var rightTopTag: String = ""      //右上角标签
)
    : Serializable
