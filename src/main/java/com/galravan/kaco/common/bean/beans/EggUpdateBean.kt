/*
 * Serializable flag and gift-tip list, defaulting to false and empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class EggUpdateBean(var luckyHitEgg: Boolean = false,
                         var refreshGifts: List<SingleTipsUpdate> = ArrayList()) : Serializable
