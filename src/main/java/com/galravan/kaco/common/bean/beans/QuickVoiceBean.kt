/*
 * Describes one quick-reply voice clip with its review status, remaining uses and remark, plus
 * local playback and selection state. Only the seven constructor fields travel through a Parcel,
 * and CREATOR rebuilds them in the same order writeToParcel writes them.
 */
package com.galravan.kaco.common.bean.beans

import android.os.Parcel
import android.os.Parcelable

data class QuickVoiceBean(var voiceUrl: String = "",//音频链接
                          var remainTimes: Int = 0,//剩余可用次数
                          var status: String = "",//1. 2/(忙碌中) 3.(审核失败 ) null/空字符串  4（审核通过）
                          var statusText: String = "",
                          var refuseReason: String = "", // 拒绝原因
                          var voiceId: Long = 0,//音频id
                          var remark: String = "" // 快捷语
) :Parcelable{

    // 本地语音时长，审核通过的本地时长同后台时长，本地播放时会顶替后台时长
    var voiceLength: Long = 0
        set(value) {
            field = value
            // Setting the length also resets playback progress to that full length, e.g.
            // voiceLength = 8000 makes currentPlayProcess 8000.
            currentPlayProcess = value
        }

    // 是否正在播放
    var play = false

    var currentPlayProcess = 0L

    // 是否被选中
    var select = false

    override fun describeContents() = 0

    /**
     * voiceLength, play, currentPlayProcess and select are not written, so an unparcelled copy has
     * them back at 0 or false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(voiceUrl)
        writeInt(remainTimes)
        writeString(status)
        writeString(statusText)
        writeString(refuseReason)
        writeLong(voiceId)
        writeString(remark)
    }

    class Creator : Parcelable.Creator<QuickVoiceBean> {
        /**
         * Reads in the exact order writeToParcel wrote, and a null string throws at the !! check.
         */
        override fun createFromParcel(source: Parcel): QuickVoiceBean = QuickVoiceBean(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!
        )

        override fun newArray(size: Int): Array<QuickVoiceBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickVoiceBean> = Creator()
    }
}
