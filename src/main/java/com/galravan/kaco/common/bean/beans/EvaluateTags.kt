/*
 * A serializable holder for a count limit and two tag lists, all defaulted so it can be built with
 * no arguments.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class EvaluateTags(var maxEvaluateCnt: Int = 0,
                        var myEvaluateTagList: MutableList<String> = mutableListOf(),
                        var recomTagList: MutableList<String> = mutableListOf()) : Serializable
