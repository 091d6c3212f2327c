package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//PK结果页面的用户
class PKResultUser (
    var nickname: String? = "",
    var headPic: String = "",
    //胜利或失败
    var result: String = "",
    //本次一起PKID
    var programId: Long = 0L,
    //本次所得分数
    var score: Long = 0L,
    var userId: Long = 0L
) : Serializable
