package com.galravan.kaco.common.net.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Wraps anything thrown further down the chain in an IOExceptionWrapper
 */
class SafeInterceptor : Interceptor {


    /**
     * Throwable is caught, so Errors as well as exceptions are rethrown wrapped, with the request
     * URL in the message.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            return chain.proceed(chain.request())
        } catch (t: Throwable) {
            throw IOExceptionWrapper("SafeGuarded when requesting ${chain.request().url()}", t)
        }
    }

}
