package com.galravan.kaco.common.manager

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives a Void item and ignores it, serving as a no-op Rx success handler.
 */
internal object VibrateSuccessConsumer : Consumer<Void> {
    override fun accept(t: Void?) {}
}
