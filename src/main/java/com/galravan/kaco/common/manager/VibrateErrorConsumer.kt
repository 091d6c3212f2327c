/*
 * Receives an error and ignores it, serving as a no-op Rx error handler.
 */
package com.galravan.kaco.common.manager

import io.reactivex.rxjava3.functions.Consumer

internal object VibrateErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {}
}
