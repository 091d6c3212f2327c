/*
 * Parcelable record of one award: its count, product name and picture.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FirstRechargeItem(
    var awardCount: Int = 0,
    var prodName: String = "",
    var prodPic: String = ""
) : Parcelable
