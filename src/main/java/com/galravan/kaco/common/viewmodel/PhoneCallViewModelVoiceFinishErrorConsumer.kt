/*
 * Takes voice finish errors and discards them, so nothing is logged, rethrown or retried.
 */
package com.galravan.kaco.common.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object PhoneCallViewModelVoiceFinishErrorConsumer : Consumer<Throwable> {

            override fun accept(t: Throwable?) {
                // errors are ignored
            }
        }
