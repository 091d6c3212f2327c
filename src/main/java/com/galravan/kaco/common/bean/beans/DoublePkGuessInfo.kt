/*
 * Serializable holder grouping single guess entries with round validity and result text.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class DoublePkGuessInfo(
        var miniList: ArrayList<SinglePkGuessInfo> = arrayListOf(),
        //本轮是否有效
        var validity: Boolean = false,
        //投注结果
        var resultText: String = ""
) : Serializable
