package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * pk结果预测信息
 */
data class SinglePkGuessInfo(var odds: String = "",
                             var pkGuessType: String = "",
                             var totalMocoins: Long = 0L,
                             var selfMocoins: Long = 0L): Serializable
