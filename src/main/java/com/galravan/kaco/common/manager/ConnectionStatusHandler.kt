/*
 * Reacts to RongIM connection status changes. A successful connection posts a RongConnectEvent.
 * Being kicked offline by another client clears the session, stops the heartbeat, clears the local
 * login state and opens the login page. A sign-out runs the pending
 * RongCloudManager.logoutCallback. Every path ends by setting logoutCallback to
 * ResetLogoutCallback, so within this handler a stored logout callback is invoked only when
 * SIGN_OUT is the next status, and it is dropped on any other status.
 */
package com.galravan.kaco.common.manager

import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.events.RongConnectEvent
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.LoginStatusUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.ToastUtils
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus

internal object ConnectionStatusHandler : RongIMClient.ConnectionStatusListener {
    override fun onChanged(status: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
        when (status) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                EventBus.getDefault().post(RongConnectEvent(RongCloudManager.RONG_CONNECTED))
                RongCloudManager.logoutCallback = ResetLogoutCallback
                return
            }

            RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                // 在其他设备上候登陆！
                ToastUtils.show(GlobalUtils.getString(R.string.session_expired))

                // 清空融云用户信息
                SessionUtils.clearSession()

                val rongIMClient = RongIMClient.getInstance()
                // Logging out of RongCloud is attempted only if the client still reports CONNECTED
                // at this point.
                if (rongIMClient.currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    RongCloudManager.logout()
                }
                UserHeartManager.stopBeat()
                LoginStatusUtils.logout()
                // 跳转登录页
                ARouter.getInstance().build("/app/activity/LoginActivity").navigation()
                RongCloudManager.logoutCallback = ResetLogoutCallback
                return
            }

            RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT -> {
                val stopTime = System.currentTimeMillis()
                // Logs how many milliseconds have passed since RongCloudManager.stratLoginOut.
                RongCloudManager.logger.info("融云连接已断开 DISCONNECTED 用时：" + (stopTime - RongCloudManager.stratLoginOut))
                RongCloudManager.logoutCallback.invoke()
                RongCloudManager.logoutCallback = ResetLogoutCallback
                return
            }
            else -> {
            }
        }
        // Only statuses other than the three handled above reach this line; a null status also
        // lands here through the else branch, and status!! then throws.
        RongCloudManager.logger.info("IM连接状态发送变化 " + status!!.message)
        RongCloudManager.logoutCallback = ResetLogoutCallback
    }
}
