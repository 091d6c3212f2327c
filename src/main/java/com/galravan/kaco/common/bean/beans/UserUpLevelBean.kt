/*
 * Level-up details that @Parcelize makes Parcelable, so they can be put into Android Intents and
 * Bundles.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserUpLevelBean(
        var newLevel: Int = 0,
        var levelType: String = "",
        var headPic: String = "",
        var friendHeadPic: String = ""
) : Parcelable
