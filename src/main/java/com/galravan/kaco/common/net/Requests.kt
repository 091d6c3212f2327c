/*
 * Builds Retrofit services for the backend address held by CommonInit. One lazily created
 * OkHttpClient is shared by every Retrofit instance. retrofit() compares the normalized base URL
 * with the last one used and rebuilds only when it changed. A service created earlier keeps the
 * address it was built with.
 */
package com.galravan.kaco.common.net

import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.net.converter.FastJsonConverterFactory
import com.galravan.kaco.common.net.interceptors.JulunRequestHeaderWrapInterceptor
import com.galravan.kaco.common.net.interceptors.SafeInterceptor
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求入口: Requests.create(XService::class.java)
 * 地址取 CommonInit 的 baseUrl；地址变了(切换环境)就重建 Retrofit，之前建好的 service 仍用旧地址。
 */
object Requests {

    private const val TIMEOUT_SECONDS = 15L

    /**
     * Interceptors run in the order added, so SafeInterceptor wraps everything
     * JulunRequestHeaderWrapInterceptor and the network call do.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            // 最外层: 链里任何异常都变成 IOException
            .addInterceptor(SafeInterceptor())
            // 请求加密、公共头、响应解密
            .addInterceptor(JulunRequestHeaderWrapInterceptor())
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    private var retrofit: Retrofit? = null
    private var retrofitUrl: String? = null

    fun <T> create(service: Class<T>): T = retrofit().create(service)

    /**
     * Synchronized so that two threads seeing a new URL cannot both build an instance and leave
     * retrofit and retrofitUrl out of step.
     */
    @Synchronized
    private fun retrofit(): Retrofit {
        var url = CommonInit.getInstance().baseUrl
        // Retrofit 要求 baseUrl 以 / 结尾
        if (!url.endsWith("/")) url = "$url/"
        val current = retrofit
        // The comparison uses the normalized url, so a change that only adds or drops the trailing
        // slash does not cause a rebuild.
        if (current != null && url == retrofitUrl) return current
        val built = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(FastJsonConverterFactory.create())
            // 返回 Observable 的接口在 io 线程执行
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        retrofit = built
        retrofitUrl = url
        return built
    }
}
