/*
 * A Parcelable award record holding a picture, a name and a count stored as text.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AwardDetail(var awardPic:String="",var awardName:String="",var awardCount:String="",):Parcelable
