/*
 * Swallows voice card countdown errors: accept ignores the throwable, whether it is null or not.
 */
package com.galravan.kaco.common.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object PhoneCallViewModelVoiceCardCountDownErrorConsumer : Consumer<Throwable> {

            override fun accept(t: Throwable?) {
                // errors are ignored
            }

        }
