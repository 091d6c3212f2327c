/*
 * A single Consumer instance whose accept discards every Throwable it receives.
 */
package com.galravan.kaco.common.viewmodel

import io.reactivex.rxjava3.functions.Consumer

val FreeCardHideDisposable = object : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
