package com.galravan.kaco.common.net.interceptors

import java.io.IOException

/**
 * 把拦截器链里抛出的任意异常包成 IOException，OkHttp/Retrofit 就会按请求失败处理而不是让线程崩溃。
 */
class IOExceptionWrapper(message: String, cause: Throwable) : IOException(message, cause)
