/*
 * A Parcelable lottery product record with a name, picture, touch URL and integer user ids.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AwardLotteryBean(var prodName: String = "",var prodPic: String = "",var touchUrl: String = "",var userIds:List<Int> = listOf()): Parcelable
