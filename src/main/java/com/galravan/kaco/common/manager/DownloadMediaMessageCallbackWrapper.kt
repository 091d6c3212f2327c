/*
 * Wraps an optional media download callback and forwards each cancel, error, progress and success
 * event to it unchanged. When the wrapped callback is null, every event is silently ignored, so
 * callers can pass null without checking first.
 */
package com.galravan.kaco.common.manager

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class DownloadMediaMessageCallbackWrapper(private val callback: IRongCallback.IDownloadMediaMessageCallback?) :
    IRongCallback.IDownloadMediaMessageCallback {
    override fun onCanceled(message: Message) {
        callback?.onCanceled(message)
    }

    override fun onError(message: Message, code: RongIMClient.ErrorCode) {
        callback?.onError(message, code)
    }

    override fun onProgress(message: Message, progress: Int) {
        callback?.onProgress(message, progress)
    }

    override fun onSuccess(message: Message) {
        callback?.onSuccess(message)
    }
}
