/*
 * An RxJava error consumer that discards every Throwable it receives.
 */
package com.galravan.kaco.message.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // ignore
    }
}
