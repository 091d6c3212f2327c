package com.galravan.kaco.common.bean.message

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

/**
 * The app's own IM message: type names the kind (MessageCustomBeanType, e.g. "Gift",
 * "Expression_Animation", "MessageInvite", or a server event such as "FastMatchResult"), context
 * is the payload as JSON (a plain string payload is a JSON string literal) and extra is the
 * sender's RoomUserChatExtra as JSON. Stored and counted as unread.
 */
@MessageTag(value = "lmlive:CustomMsg", flag = MessageTag.ISCOUNTED)
class CustomMessage(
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
        val CREATOR = object : Parcelable.Creator<CustomMessage> {
            override fun createFromParcel(source: Parcel): CustomMessage =
                CustomMessage(source.readString() ?: "", source.readString() ?: "", source.readString())

            override fun newArray(size: Int): Array<CustomMessage?> = arrayOfNulls(size)
        }
    }
}
