/*
 * Uploads images to the backend as multipart requests and hands back the address its reply gives
 * for each file. Both public methods launch on a main-thread scope with a SupervisorJob, so
 * callbacks run on the main thread and one failed upload does not cancel the others. File reads
 * move to the IO dispatcher. Every upload goes through the private helper, which picks a MIME type
 * from the file extension and treats an empty url as failure.
 */
package com.galravan.kaco.common.manager.aliyunoss

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.utils.ULog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File
import java.util.UUID

/**
 * 图片上传。对象存储（阿里云 OSS）在这里拿不到，图片以 multipart 传给后端的上传接口
 * （user/app/upload），后端存下并返回可访问的地址。
 * dir 是存放目录（如 "user/head"）；结果码 1 表示成功，0 表示失败；回调都在主线程。
 */
object OssUpLoadManager {

    const val RESULT_SUCCESS = 1
    const val RESULT_FAILED = 0

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val service by lazy { Requests.create(OssUploadService::class.java) }

    /** 单个数据上传的进度与结果 */
    interface FileUploadCallback {
        fun onProgress(progress: Long, size: Long)

        fun onResult(code: Int, url: String?)
    }

    /**
     * 依次上传本地图片，全部成功时回调 (1, 与 paths 同序的地址)，任何一张失败时回调 (0, null)。
     */
    fun uploadFiles(paths: List<String>, dir: String, callback: (Int, List<String>?) -> Unit) {
        // The copy keeps later changes to the caller's list out of an upload already running.
        val files = ArrayList(paths)
        scope.launch {
            val urls = try {
                // Files are read and sent one after another, so the urls keep the order of paths.
                // The first exception skips the rest and the whole batch reports 0.
                files.map { path ->
                    val bytes = withContext(Dispatchers.IO) { File(path).readBytes() }
                    upload(bytes, dir, File(path).name)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ULog.e("OssUpLoadManager", "upload $files failed: $e")
                callback(RESULT_FAILED, null)
                return@launch
            }
            callback(RESULT_SUCCESS, urls)
        }
    }

    /**
     * 上传内存中的图片数据（jpg）。
     */
    fun uploadData(data: ByteArray, dir: String, callback: FileUploadCallback) {
        scope.launch {
            val url = try {
                upload(data, dir, "${UUID.randomUUID()}.jpg")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ULog.e("OssUpLoadManager", "upload data to $dir failed: $e")
                callback.onResult(RESULT_FAILED, null)
                return@launch
            }
            // No real progress is reported: a single onProgress with progress equal to size comes
            // only after success, right before the result.
            callback.onProgress(data.size.toLong(), data.size.toLong())
            callback.onResult(RESULT_SUCCESS, url)
        }
    }

    private suspend fun upload(bytes: ByteArray, dir: String, fileName: String): String {
        val type = MediaType.parse(mimeType(fileName))
        val file = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(type, bytes))
        // The directory travels as a text/plain part named "dir", next to the file part named
        // "file".
        val result = service.upload(RequestBody.create(MediaType.parse("text/plain"), dir), file).dataConvert()
        // An empty url is thrown as an error, so the callers' catch reports code 0.
        if (result.url.isEmpty()) throw IllegalStateException("no url for $fileName")
        return result.url
    }

    /**
     * For example, "a.PNG" gives "png" and then image/png, while "photo" has no dot, gives "" and
     * falls back to image/jpeg.
     */
    private fun mimeType(fileName: String): String = when (fileName.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        else -> "image/jpeg"
    }
}

/** 上传接口的返回：文件的访问地址 */
class OssUploadResult {
    var url: String = ""
}

interface OssUploadService {
    @Multipart
    @POST("user/app/upload")
    suspend fun upload(@Part("dir") dir: RequestBody, @Part file: MultipartBody.Part): Root<OssUploadResult>
}
