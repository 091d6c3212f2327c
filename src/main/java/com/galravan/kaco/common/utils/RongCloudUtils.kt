/*
 * Decides from the stored session and the RongCloud client's connection status whether an IM
 * connect must be started by hand.
 */
package com.galravan.kaco.common.utils

import io.rong.imlib.RongIMClient

object RongCloudUtils {
    /**
     * 是否需要手动连接融云：已登录（有 token），当前未连接，且不是被其他设备踢下线。
     */
    fun RongCloudNeedConnectedManually(): Boolean {
        if (SessionUtils.getSessionId().isEmpty() || SessionUtils.rongImToken.isEmpty()) return false
        val status = RongIMClient.getInstance().currentConnectionStatus
        // Any other status, such as connecting, returns true.
        return status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED &&
                status != RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT
    }
}
