/*
 * Whenever it is invoked, returns the single shared ConnectionStatusHandler as the RongIM
 * connection status listener.
 */
package com.galravan.kaco.common.manager

import io.rong.imlib.RongIMClient

internal object ConnectionStatusListenerProvider : () -> RongIMClient.ConnectionStatusListener {
    override fun invoke(): RongIMClient.ConnectionStatusListener {
        return ConnectionStatusHandler
    }
}
