/*
 * Parcelable triple of code, image and title; Creator rebuilds it from a parcel.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcel
import android.os.Parcelable

class CallBottomAction(var code:String,var image:Int,var title:String) :Parcelable  {
    /**
     * Field order string, int, string must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(image)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CallBottomAction> = Creator()
    }

    class Creator() : Parcelable.Creator<CallBottomAction> {
        override fun createFromParcel(`in`: Parcel): CallBottomAction {
            // Throws if code or title was null in the parcel.
            return CallBottomAction(`in`.readString()!!,`in`.readInt(),`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<CallBottomAction?> {
            return arrayOfNulls<CallBottomAction>(size)
        }
    }



}
