package com.galravan.kaco.common.net.download

/**
 * 下载监听
 */
interface DownloadListener {

    fun onStartDownload()  //监听下载开始

    /**
     * Percent of contentLength read so far, from DownloadResponseBody.
     */
    fun onProgress(progress: Int)    //监听进度

    fun onFinishDownload()   //监听下载完成

    fun onFail(errorInfo: String)  //监听下载失败
}
