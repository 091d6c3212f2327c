/*
 * Lets any object that starts RxJava requests own the subscribers it creates. makeSubscriber binds
 * a subscriber to this caller; the subscriber registers itself with RunningRequests on subscribe
 * and unregisters through onRequestFinished. RunningRequests keys entries by the caller object,
 * guarded by its own monitor, so cancelAllRequest can dispose every live subscriber at once.
 */
package com.galravan.kaco.common.net

import java.util.WeakHashMap

/**
 * 发起 RxJava 请求的一方(ViewModel、拦截器...)。
 * makeSubscriber 建的订阅都记在发起方名下，cancelAllRequest 一次取消，请求结束后 onRequestFinished 把它移除。
 */
interface RequestCaller {

    fun getRequestCallerId(): String

    fun cancelAllRequest() {
        RunningRequests.cancelAll(this)
    }

    fun onRequestFinished(observableSubscriber: CancelableObservableSubscriber<*>) {
        RunningRequests.remove(this, observableSubscriber)
    }

    fun <T> makeSubscriber(whenSuccess: (T) -> Unit): CancelableObservableSubscriber<T> {
        return CancelableObservableSubscriber(this, whenSuccess)
    }
}

/**
 * 各发起方还在进行中的订阅。按对象本身记录(getRequestCallerId 每次可能不同)，发起方被回收后记录随之消失。
 */
internal object RunningRequests {

    /**
     * Weak keys let an entry vanish once its caller is collected; each value is an
     * insertion-ordered set, so adding the same subscriber twice keeps one entry.
     */
    private val running = WeakHashMap<RequestCaller, MutableSet<CancelableObservableSubscriber<*>>>()

    @Synchronized
    fun add(caller: RequestCaller, subscriber: CancelableObservableSubscriber<*>) {
        running.getOrPut(caller) { LinkedHashSet() }.add(subscriber)
    }

    @Synchronized
    fun remove(caller: RequestCaller, subscriber: CancelableObservableSubscriber<*>) {
        val set = running[caller] ?: return
        set.remove(subscriber)
        // Dropping the emptied set keeps no key without subscribers in the map.
        if (set.isEmpty()) running.remove(caller)
    }

    fun cancelAll(caller: RequestCaller) {
        // The set is removed and copied under the lock, but cancel runs outside it; each cancel
        // calls back into remove, which then finds no entry for the caller and returns.
        val subscribers = synchronized(this) { running.remove(caller)?.toList() } ?: return
        subscribers.forEach { it.cancel() }
    }
}
