package com.galravan.kaco.common.bean.beans

//描述：PK 排行详情
data class PkRankRecordInfo(
    var programId: Long = 0, //节目id
    var isLiving: Boolean = false,
    var nickname: String = "",
    var headPic: String = "", //头像
    var pkScore: Long = 0, //pk得分
    var stageScore: String = "", //舞台得分
    var pkDate: String = "", //pk日期
    var result: String = "", //pk结果
    var anchorId: Int = 0, //主播id
)
