/*
 * Holds guard details for a user and a target user, and makes them Parcelable by hand.
 * writeToParcel writes the twelve properties in constructor order, and Creator.createFromParcel
 * reads them back in that same order, so a change to one list must be made in the other too.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcel
import android.os.Parcelable

data class GuardInfoBean constructor(var userId:Long=0L,var nickname:String="",var needNum:Int=0,var headPic:String="",var action:String="",var needBeans:Long=0L,var giftPic:String="",
var targetUserId:Long=0L,var targetUserName:String="",var targetUserPic:String="",var unitDays:Int=0,var hideGuard:String="") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Longs, ints and strings must match the read side one for one, or later reads pick up the
     * wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(nickname)
        parcel.writeInt(needNum)
        parcel.writeString(headPic)
        parcel.writeString(action)
        parcel.writeLong(needBeans)
        parcel.writeString(giftPic)
        parcel.writeLong(targetUserId)
        parcel.writeString(targetUserName)
        parcel.writeString(targetUserPic)
        parcel.writeInt(unitDays)
        parcel.writeString(hideGuard)
    }

    class Creator : Parcelable.Creator<GuardInfoBean> {
        override fun createFromParcel(parcel: Parcel): GuardInfoBean {
            // Each readString is forced with !!, so a parcel holding a null string at any of these
            // positions throws NullPointerException.
            return GuardInfoBean(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GuardInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuardInfoBean> = Creator()
    }
}
