// Stand-in for RongCloud IMLib 5.x io.rong.imlib.IRongCallback (the cloud SDK can't be had here):
// the callbacks of sending and downloading messages with the in-memory RongIMClient.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        /** The message is stored (it has its id) and is being sent. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /** Sending a media message whose file the app uploads itself through the uploader. */
    interface ISendMediaMessageCallbackWithUploader {
        void onAttached(Message message, MediaMessageUploader uploader);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onCanceled(Message message);
    }

    /** The app reports its upload of a media message: progress, the uploaded uri, or failure. */
    interface MediaMessageUploader {
        void update(int progress);

        /** The file is uploaded; the message is sent with this remote uri. */
        void success(Uri uploadedUri);

        /** The upload failed; the message fails. */
        void error();
    }

    interface IDownloadMediaMessageCallback {
        void onSuccess(Message message);

        void onProgress(Message message, int progress);

        void onError(Message message, RongIMClient.ErrorCode code);

        void onCanceled(Message message);
    }
}
