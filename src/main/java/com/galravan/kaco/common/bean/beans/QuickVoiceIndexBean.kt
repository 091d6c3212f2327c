/*
 * Groups quick voices under one duration band, with its description, range and selection flags.
 * writeToParcel writes the four strings, a count, each nested voice inline and then the flags.
 * createFromParcel must read them back in that same sequence, so any field change has to be made
 * on both sides.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcel
import android.os.Parcelable

data class QuickVoiceIndexBean(var desc: String = "",//描述
                               var period: String = "",//时长区间如： 8-12s
                               var periodName: String = "",//，时长类型  2，中
                               var timeRange: String = "",//时长范围 8,12s
                               var voiceList: MutableList<QuickVoiceBean> = mutableListOf()
                               , var select: Boolean = false // 是否被选中
                               , var add: Boolean = true // 展示添加按钮或者时长列表
                               , var voiceId: Long = 0 // 选中的快捷语语音id
) :Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(desc)
        writeString(period)
        writeString(periodName)
        writeString(timeRange)
        writeInt(voiceList.size)
        voiceList.forEach {
            // Each voice is written directly rather than via writeParcelable, so the reader calls
            // QuickVoiceBean.CREATOR itself instead of going through a class loader.
            it.writeToParcel(dest, 0)
        }
        // Booleans go out as 1 or 0 and come back as true for any nonzero int.
        writeInt(if (select) 1 else 0)
        writeInt(if (add) 1 else 0)
        writeLong(voiceId)
    }

    class Creator : Parcelable.Creator<QuickVoiceIndexBean> {
        override fun createFromParcel(source: Parcel): QuickVoiceIndexBean {
            val desc = source.readString()!!
            val period = source.readString()!!
            val periodName = source.readString()!!
            val timeRange = source.readString()!!
            var size = source.readInt()
            val voiceList = ArrayList<QuickVoiceBean>(size)
            // Counts the stored size down, e.g. a size of 2 reads exactly two voices before the
            // flags.
            while (size != 0) {
                voiceList.add(QuickVoiceBean.CREATOR.createFromParcel(source))
                size--
            }
            val select = source.readInt() != 0
            val add = source.readInt() != 0
            val voiceId = source.readLong()
            return QuickVoiceIndexBean(desc, period, periodName, timeRange, voiceList, select, add, voiceId)
        }

        override fun newArray(size: Int): Array<QuickVoiceIndexBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickVoiceIndexBean> = Creator()
    }
}
