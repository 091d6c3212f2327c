/*
 * Reports the outcome of a RongIM connect attempt to a Boolean callback: true on success and false
 * on any error. On an incorrect-token error it also counts the failure. While
 * RongCloudManager.tokenIncorrectCount stays within reTryCount, it fetches a new token in a
 * coroutine, stores it in the session and reconnects through connectRongCloudServerWithComplete.
 * The same callback is passed on, so the next result reaches the original caller.
 */
package com.galravan.kaco.common.manager

import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.helper.reportCrash
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.LiveRoomService
import com.galravan.kaco.common.utils.SessionUtils
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RongConnectCallback(private val callback: (Boolean) -> Unit) :
    RongIMClient.ConnectCallback() {
    override fun onDatabaseOpened(status: RongIMClient.DatabaseOpenStatus?) {
        RongCloudManager.logger.info("Rong 融云onDatabaseOpened")
    }

    override fun onError(code: RongIMClient.ConnectionErrorCode?) {
        // The caller gets false even when a token refresh and reconnect follow, so it may later
        // receive true for the same login.
        callback(false)
        RongCloudManager.logger.info("连接融云失败！！！错误代码" + code!!.value)
        reportCrash("连接融云失败！！！错误代码" + code.value)
        if (code == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
            RongCloudManager.tokenIncorrectCount++
            RongCloudManager.logger.info("token已过期，更新token后重连融云！！！")
            RongCloudManager.logger.info("token错误，正在重新刷新中")
            // Refresh the token and reconnect, up to the retry limit
            if (RongCloudManager.tokenIncorrectCount <= RongCloudManager.reTryCount) {
                GlobalScope.launch {
                    try {
                        val dataRoot = Requests.create(LiveRoomService::class.java).updateToken(EmptyForm())
                        // If the response has no data, data!! throws; the catch below prints the
                        // trace and no reconnect happens.
                        SessionUtils.setRongImToken(dataRoot.data!!.imToken)
                        RongCloudManager.connectRongCloudServerWithComplete(callback, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onSuccess(userId: String?) {
        RongCloudManager.logger.info("Rong 融云链接成功")
        callback(true)
    }
}
