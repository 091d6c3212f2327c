package com.galravan.kaco.common.bean.beans

/**
 * The bar spans currStageScore to nextStageScore: with 100 to 300 and nowScore 250, diffScore is
 * 50. Only nextStageLevel may be null.
 */
data class PkRankInfo(
    var currStageLevel: Int = 0,    // 当前等级 编号
    var currStageIcon: String = "",  // 	等级 icon
    var currStageName: String = "", //	 等级 name
    var currStageScore: Long = 0,    // 	等级进度 条配置 最小值
    var nowScore: Long = 0,  // 	  进度条 当前 值
    var diffScore: Long = 0, // 	 当前积分 到下一个等级 需要 的 积分差
    var nextStageIcon: String = "",  //	 下一个 等级 icon
    var nextStageLevel: Int? = null,   // 	 下一个等级 编号
    var nextStageName: String = "",  // 	下一个 等级 name
    var nextStageScore: Long = 0,  // 	等级进度 条配置 最大值
    var remark: String = ""   //	 等级 备注
)
