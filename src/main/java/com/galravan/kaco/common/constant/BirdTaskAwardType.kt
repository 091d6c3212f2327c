/*
 * Room award tiers small, middle and big, as exact string values.
 */
package com.galravan.kaco.common.constant

object BirdTaskAwardType {

    const val Small = "Small"  //小厅
    const val Middle = "Middle"  //中厅
    const val Big = "Big"  //大厅

}
