/*
 * Carries a tip's text with an action type and value, passable between Android components as a
 * Parcelable.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the primary constructor properties.
 */
@Parcelize
data class SingleTipsTouch(
    var touchText: String = "",       //文案提示
    var touchType: String = "",       //操作类型
    var touchValue: String = "",       //操作值，可以是一个URL，或是一条routePath
) : Parcelable {
}
