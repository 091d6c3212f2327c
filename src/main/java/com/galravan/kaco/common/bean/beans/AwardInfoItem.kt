/*
 * A plain award entry holding a name, a picture and an integer count.
 */
package com.galravan.kaco.common.bean.beans

data class AwardInfoItem (var awardName:String="",var awardPic:String="",var num:Int=0)
