// Stand-in for RongCloud IMLib 5.x io.rong.message.HQVoiceMessage (the cloud SDK can't be had
// here): a recorded voice clip sent as a media file (localPath on this device, mediaUrl once
// uploaded).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Unlike RongCloud's HQVoiceMessage, which extends MediaMessageContent, this stub extends
 * MessageContent directly, so code that checks for MediaMessageContent will not match it.
 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private int duration;
    private String extra;

    private HQVoiceMessage(Uri localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    /** duration is in seconds. */
    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        return new HQVoiceMessage(localPath, duration);
    }

    public Uri getLocalPath() { return localPath; }
    public void setLocalPath(Uri localPath) { this.localPath = localPath; }
    public Uri getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(Uri mediaUrl) { this.mediaUrl = mediaUrl; }
    public int getDuration() { return duration; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(localPath, flags);
        dest.writeInt(duration);
        dest.writeParcelable(mediaUrl, flags);
        dest.writeString(extra);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel in) {
            ClassLoader loader = Uri.class.getClassLoader();
            HQVoiceMessage message = new HQVoiceMessage(in.<Uri>readParcelable(loader), in.readInt());
            message.mediaUrl = in.readParcelable(loader);
            message.extra = in.readString();
            return message;
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
