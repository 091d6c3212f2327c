/*
 * Sends picture and voice messages whose media is uploaded by the app: each coroutine class
 * resolves a local file path and calls the shared checkAndUpload. That function uploads the file
 * to OSS, asks the server to check and bill the send with the file address, stores the billing
 * results on the view model and only then hands the address to RongCloud's uploader. Everything
 * runs inside viewModel.request, so a missing file, an upload failure, a non-numeric target id or
 * a refused check all reach one error branch, which reports the error and fails the message.
 */
package com.galravan.kaco.message.viewmodel

import android.net.Uri
import com.galravan.kaco.common.bean.beans.SendMsgBean
import com.galravan.kaco.common.bean.forms.SendMsgForm
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.BalanceUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Upload directory of chat pictures and voice clips */
private const val CHAT_UPLOAD_DIR = "social/chat"

/**
 * 图片消息：上传本地图片，经服务端检查计费（sendMsg 带 filePath）后，把地址交给融云的 uploader 发出。
 * 计费结果（余额、礼物币、提示）留在 ViewModel 里，消息发出后写进消息的扩展。
 * Any failure (upload, server refusal) fails the message through uploader.error().
 */
internal class RequestCheckPicCoroutine(
    private val viewModel: PrivateConversationViewModel,
    private val message: Message,
    private val uri: String,
    private val uploader: IRongCallback.MediaMessageUploader
) {
    suspend fun run() {
        // The uri argument wins; the image content's own localUri is used only when the uri is
        // empty, remote or the text "null".
        val localPath = localPathOf(uri) ?: (message.content as? ImageMessage)?.localUri?.path
        checkAndUpload(viewModel, message, localPath, null, uploader)
    }
}

/**
 * 语音消息：同图片消息，服务端检查时带上时长（秒）。
 */
internal class RequestCheckVoiceCoroutine(
    private val viewModel: PrivateConversationViewModel,
    private val message: Message,
    private val uri: String,
    private val uploader: IRongCallback.MediaMessageUploader
) {
    suspend fun run() {
        val voice = message.content as? HQVoiceMessage
        // Same fallback as pictures; the duration is taken from the voice content even when the
        // path comes from uri.
        val localPath = localPathOf(uri) ?: voice?.localPath?.path
        checkAndUpload(viewModel, message, localPath, voice?.duration, uploader)
    }
}

/** The file path of a "file://" uri or a plain path; null for an empty or remote one. */
private fun localPathOf(uri: String): String? = when {
    // "null" is also treated as no uri, the text a null uri gives when turned into a string.
    uri.isEmpty() || uri == "null" -> null
    uri.startsWith("file://") -> Uri.parse(uri).path
    uri.startsWith("/") -> uri
    else -> null
}

private suspend fun checkAndUpload(
    viewModel: PrivateConversationViewModel,
    message: Message,
    localPath: String?,
    duration: Int?,
    uploader: IRongCallback.MediaMessageUploader
) {
    viewModel.request({
        // Thrown inside the request block, so having no file fails the message through the same
        // error branch as an upload failure.
        if (localPath.isNullOrEmpty()) throw IOException("no local file to upload")
        val url = uploadFile(localPath)
        // Parsed after the upload, so a non-numeric target id fails the send only once the file is
        // already uploaded.
        val friendId = message.targetId.toLong()
        val resp = viewModel.socialService.sendMsg(
            SendMsgForm(friendId, "", viewModel.selfId, url, duration)
        ).dataConvert<SendMsgBean>(1001)
        BalanceUtils.saveBalance(resp.beans)
        // Stored before uploader.success, so the billing results are already on the view model
        // when the message goes out and its extras are written.
        viewModel.presentCoins = resp.presentCoins
        viewModel.tipsBean = resp.tipsInfo
        viewModel.receivedCashLiveData.value = resp.receivedCash
        viewModel.applyReceivedCash(resp.receivedCash)
        // The address reaches RongCloud only after both the upload and the server check have
        // succeeded.
        uploader.success(Uri.parse(url))
    }, {
        viewModel.handleSendError(it)
        uploader.error()
    })
}

/** Uploads one local file and gives its address. */
private suspend fun uploadFile(path: String): String = suspendCancellableCoroutine { cont ->
    OssUpLoadManager.uploadFiles(listOf(path), CHAT_UPLOAD_DIR) { code, urls ->
        val url = urls?.firstOrNull()
        // Both a success code and a non-empty first address are required; a success code with an
        // empty list still fails.
        if (code == OssUpLoadManager.RESULT_SUCCESS && !url.isNullOrEmpty()) {
            cont.resume(url)
        } else {
            // The exception resumes into checkAndUpload's request block and ends in
            // handleSendError and uploader.error.
            cont.resumeWithException(IOException("upload of $path failed"))
        }
    }
}
