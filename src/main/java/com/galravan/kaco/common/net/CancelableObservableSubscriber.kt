/*
 * Turns each Root<T> emission into data for whenSuccess, or sends the failure through the shared
 * error toast and then the optional ifError handler. Call ifError and withSpecifiedCodes before
 * subscribing, because onNext reads their fields when data arrives. onSubscribe registers the
 * instance with RunningRequests under its caller. onError, onComplete and cancel remove it again
 * through caller.onRequestFinished.
 */
package com.galravan.kaco.common.net

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.showRequestError
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 订阅返回 Root<T> 的 Observable: 成功时把 data 交给 whenSuccess；
 * 失败时先提示(withSpecifiedCodes 里的错误码除外，由 ifError 自己处理)，再交给 ifError。
 * 可随时 cancel()；结束(完成、失败或取消)后从发起方的记录里移除。
 */
open class CancelableObservableSubscriber<T>(
    private val caller: RequestCaller,
    private val whenSuccess: (T) -> Unit
) : Observer<Root<T>> {

    private var disposable: Disposable? = null
    private var errorHandler: ((Throwable) -> Unit)? = null
    /**
     * Empty by default, so every business error code gets the shared toast unless it is listed
     * here.
     */
    private var specifiedCodes: IntArray = IntArray(0)

    fun ifError(handler: (Throwable) -> Unit): CancelableObservableSubscriber<T> {
        errorHandler = handler
        return this
    }

    /**
     * 这些业务错误码由调用方在 ifError 中处理，不再统一提示
     */
    fun withSpecifiedCodes(vararg codes: Int): CancelableObservableSubscriber<T> {
        specifiedCodes = codes
        return this
    }

    fun cancel() {
        disposable?.dispose()
        caller.onRequestFinished(this)
    }

    /**
     * Returns false before onSubscribe, since no Disposable exists yet.
     */
    fun isCanceled(): Boolean = disposable?.isDisposed ?: false

    override fun onSubscribe(d: Disposable) {
        disposable = d
        RunningRequests.add(caller, this)
    }

    override fun onNext(t: Root<T>) {
        // A non-success code makes dataConvert throw ResponseError, which is caught here so
        // whenSuccess only ever receives converted data.
        val data = try {
            t.dataConvert(specifiedCodes)
        } catch (e: Exception) {
            fail(e)
            return
        }
        whenSuccess(data)
    }

    override fun onError(e: Throwable) {
        fail(e)
        caller.onRequestFinished(this)
    }

    override fun onComplete() {
        caller.onRequestFinished(this)
    }

    /**
     * showRequestError runs first, so the toast appears before the caller's handler; specified
     * codes skip only the toast, never the handler.
     */
    private fun fail(e: Throwable) {
        showRequestError(e)
        errorHandler?.invoke(e)
    }
}
