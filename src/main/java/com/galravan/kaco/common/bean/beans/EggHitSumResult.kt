/*
 * Serializable, open holder of a prize bean total and awarded goods.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

open class EggHitSumResult(
    var prizeBeans: Long = 0,
    var prizeList: List<AwardGood> = listOf()
) : Serializable
