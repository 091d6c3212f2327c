/*
 * Wraps a response body so that reading its source reports the download percentage to a
 * DownloadListener. Length and type are delegated to the wrapped body. The progress-counting
 * source is built on the first source() call and then reused.
 */
package com.galravan.kaco.common.net.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException

/**
 * 描述:文件下载的ResponseBody类
 */
class DownloadResponseBody(var responseBody: ResponseBody?, var downloadListener: DownloadListener) : ResponseBody() {
	private var bufferedSource: BufferedSource? = null

	override fun contentLength(): Long {
		return responseBody?.contentLength() ?: 0
	}

	override fun contentType(): MediaType? {
		return responseBody?.contentType()
	}

	override fun source(): BufferedSource ? {
		// Caching keeps a single wrapper. A second wrapper would restart totalBytesRead at zero.
		if (bufferedSource == null) {
			val source = responseBody?.source() ?: return null
			bufferedSource = source.wrapSource().buffer()
		}
		return bufferedSource
	}

	//包装原始Source，读取时回调下载进度
	private fun Source.wrapSource(): Source {
		return object : ForwardingSource(this) {
			internal var totalBytesRead: Long = 0

			@Throws(IOException::class)
			override fun read(sink: Buffer, byteCount: Long): Long {
				val bytesRead = super.read(sink, byteCount)

				totalBytesRead += if (bytesRead != -1L) bytesRead else 0

				//获取contentLength()
				val contentLength = responseBody?.contentLength() ?: return -1

				//回调，如果contentLength()不知道，下载完成的时候返回-1
				if (downloadListener != null && bytesRead != -1L && contentLength > 0) {
					// This is the percentage of the whole body read so far; for example, 2500 of
					// 10000 bytes gives 25. There is no callback when the length is unknown or
					// zero, or at the end of the stream.
					val progress = (totalBytesRead * 100 / contentLength).toInt()
					downloadListener?.onProgress(progress)
				}
				return bytesRead
			}
		}
	}

}
