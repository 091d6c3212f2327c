/*
 * Implements all five RxJava 3 transformer interfaces in one class, so a single instance passed to
 * compose() on an Observable, Single, Maybe, Completable or Flowable adds
 * observeOn(AndroidSchedulers.mainThread()). Only delivery to downstream moves; where subscription
 * and upstream work run is left to subscribeOn. Completable carries no item type, so T plays no
 * part in that overload.
 */
package com.galravan.kaco.common.helper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import org.reactivestreams.Publisher

/**
 * 下游的事件都切到主线程（AndroidSchedulers.mainThread）上执行；上游所在线程不变。
 */
class RunOnMainSchedulerTransformer<T : Any> :
    ObservableTransformer<T, T>,
    SingleTransformer<T, T>,
    MaybeTransformer<T, T>,
    CompletableTransformer,
    FlowableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
        upstream.observeOn(AndroidSchedulers.mainThread())

    /**
     * A Completable emits no items, so only its completion or error signal moves to the main
     * thread.
     */
    override fun apply(upstream: Completable): CompletableSource =
        upstream.observeOn(AndroidSchedulers.mainThread())

    /**
     * observeOn on a Flowable buffers items between the threads and requests more only as the main
     * thread drains them, so a busy main thread slows the upstream.
     */
    override fun apply(upstream: Flowable<T>): Publisher<T> =
        upstream.observeOn(AndroidSchedulers.mainThread())
}
