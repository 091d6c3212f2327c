package com.galravan.kaco.common.bean.message

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

/**
 * A message this device writes into a conversation itself (RongCloudManager.sendSimulateMessage),
 * never sent to anyone: call records ("Voice_Conmmunication_Simulate"), system tips
 * ("SYSTEM_MESSAGE", "COLORFUL_SYSTEM_MESSAGE"), fate-match notes ("Red_Packet") and the like.
 * type, context (JSON payload) and extra (RoomUserChatExtra JSON) as in CustomMessage. Stored, but
 * not counted as unread.
 */
@MessageTag(value = "lmlive:SimulateMsg", flag = MessageTag.ISPERSISTED)
class CustomSimulateMessage(
    var type: String = "",
    var context: String = "",
    var extra: String? = null
) : MessageContent() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(context)
        dest.writeString(extra)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomSimulateMessage> {
            override fun createFromParcel(source: Parcel): CustomSimulateMessage =
                CustomSimulateMessage(source.readString() ?: "", source.readString() ?: "", source.readString())

            override fun newArray(size: Int): Array<CustomSimulateMessage?> = arrayOfNulls(size)
        }
    }
}
