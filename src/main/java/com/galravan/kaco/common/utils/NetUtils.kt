/*
 * Reads network state and the SIM operator from system services on the app context, giving false
 * or an empty string when a service is missing.
 */
package com.galravan.kaco.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.galravan.kaco.common.init.CommonInit

object NetUtils {

    /** 当前是否有可用的网络连接。 */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val cm = CommonInit.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No active network counts as not connected.
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** SIM 卡运营商编号（MCC+MNC，如 "46000"），没有 SIM 卡时为空串。 */
    fun getOperatorId(): String = try {
        // Any exception while reading gives an empty string instead.
        val tm = CommonInit.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        tm?.simOperator ?: ""
    } catch (e: Exception) {
        ""
    }
}
