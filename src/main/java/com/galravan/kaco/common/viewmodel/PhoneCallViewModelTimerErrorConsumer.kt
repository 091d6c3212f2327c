/*
 * Receives timer errors, null included, and drops them without logging or rethrowing anything.
 */
package com.galravan.kaco.common.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object PhoneCallViewModelTimerErrorConsumer : Consumer<Throwable> {

            override fun accept(t: Throwable?) {
                // errors are ignored
            }
        }
