/*
 * RxJava error consumer that only prints the throwable's stack trace.
 */
package com.galravan.kaco.agora.activity

import io.reactivex.rxjava3.functions.Consumer

internal object PhoneCallErrorConsumer1 : Consumer<Throwable> {

    override fun accept(it: Throwable) {

        it.printStackTrace()

    }

}
