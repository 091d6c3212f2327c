/*
 * Declares a Retrofit GET for a full URL. @Streaming leaves the body unbuffered so it can be read
 * incrementally.
 */
package com.galravan.kaco.common.net.download

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 描述:下载文件接口
 */
interface DownloadService {

    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>
}
