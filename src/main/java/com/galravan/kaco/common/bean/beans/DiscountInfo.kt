/*
 * Carries a discount's expiry, bonus bean count, before and after prices and priority, and
 * flattens them into an Android Parcel. writeToParcel and Creator must handle the five fields in
 * the same order.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * 优惠实体对象
 */

data class DiscountInfo(var ttl: Long = 0//失效时间
                        , var beans: Int = 0//赠送的波币数
                        , var oldPrice: String = ""//勾选前的金额
                        , var newPrice: String = ""//勾选后的金额
                        , var priority: Int = 0//优先级
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ttl)
        parcel.writeInt(beans)
        parcel.writeString(oldPrice)
        parcel.writeString(newPrice)
        parcel.writeInt(priority)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountInfo> = Creator()
    }

    class Creator : Parcelable.Creator<DiscountInfo> {
        /**
         * Reads in constructor order, mirroring writeToParcel; a null string read back becomes an
         * empty one.
         */
        override fun createFromParcel(`in`: Parcel) =
                DiscountInfo(
                        `in`.readLong(),
                        `in`.readInt(),
                        `in`.readString() ?: "",
                        `in`.readString() ?: "",
                        `in`.readInt()
                )


        override fun newArray(size: Int): Array<DiscountInfo?> {
            return arrayOfNulls(size)
        }

    }
}
