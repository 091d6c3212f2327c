/*
 * An RxJava error Consumer singleton whose accept discards every Throwable.
 */
package com.galravan.kaco.core.widgets

import io.reactivex.rxjava3.functions.Consumer

internal object ClickErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // 简单忽略异常，不打印错误信息
    }
}
