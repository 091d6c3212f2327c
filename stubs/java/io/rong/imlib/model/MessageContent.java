// Stand-in for RongCloud IMLib 5.x io.rong.imlib.model.MessageContent (the cloud SDK can't be had
// here): the base of every message body. Subclasses are Parcelable (writeToParcel plus a CREATOR)
// so a Message can travel in a Bundle; an optional @MessageTag flag says whether the in-memory
// client stores the body and counts it as unread (no tag: stored and counted).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
