package com.galravan.kaco.common.net.download

import okhttp3.Interceptor
import okhttp3.Response

/**
* 描述:下载拦截器
*/
class DownloadInterceptor(var downloadListener: DownloadListener) : Interceptor {

    /**
     * The body is wrapped so that reading it reports progress to the listener.
     */
    override fun intercept(chain: Interceptor.Chain): Response? {
        try{
            val orginalResponse = chain.proceed(chain.request())

            //把原始响应response链接到自定义的DownloadResponseBody上
            return orginalResponse.newBuilder().body(DownloadResponseBody(orginalResponse.body(), downloadListener)).build()
        }catch (e : Exception){
            // Any failure is sent to the listener, and then rethrown to the caller.
            downloadListener.onFail("网络出错")
            e.printStackTrace()
            throw e
        }

    }

}
