/*
 * Parcelable holder for content, two button labels and rightBtnUrl, all strings, flattened to a
 * Parcel and rebuilt through CREATOR in one fixed field order.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcel
import android.os.Parcelable

data class SolutionsPopBean (
        var content: String = "",
        var leftBtn: String = "",
        var rightBtn: String = "",
        var rightBtnUrl: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcel fields are positional, so this order must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(content)
        writeString(leftBtn)
        writeString(rightBtn)
        writeString(rightBtnUrl)
    }

    companion object CREATOR : Parcelable.Creator<SolutionsPopBean> {
        /**
         * Reads follow the write order, and each !! holds because every field written is a
         * non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = SolutionsPopBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SolutionsPopBean?> = arrayOfNulls(size)
    }
}
