package com.galravan.kaco.common.helper

import android.content.pm.PackageManager
import com.alibaba.fastjson.JSON
import com.galravan.kaco.common.constant.ChannelCodeKey
import com.galravan.kaco.common.constant.MetaKey
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import java.util.logging.Logger

/**
 * 渠道信息，放进请求头：
 * - channel code: the download channel in the manifest meta-data (UMENG_CHANNEL);
 * - external channel: the ad partner Branch reported ("branch_channel", saved by WelcomeActivity);
 * - inner channel: the promoter ids (muid / pid / uid) carried in the Branch link params.
 */
object ChannelCodeHelper {

    val logger: Logger = Logger.getLogger("ChannelCodeHelper")

    fun getChannelCode(): String = try {
        val app = CommonInit.getInstance().app
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(MetaKey.DOWNLOAD_CHANNEL)?.toString() ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    fun getExternalChannel(): String = SharedPreferencesUtils.getString("branch_channel", "")

    /**
     * "muid=..&pid=..&uid=.." built from the keys present in the saved Branch params, in that
     * order; null when none is there or the params are not JSON.
     */
    fun getInnerChannel(): String? {
        val params = SharedPreferencesUtils.getString("branch_referring_params", "")
        if (params.isEmpty()) return null
        return try {
            val json = JSON.parseObject(params) ?: return null
            val pairs = listOf(ChannelCodeKey.MUID, ChannelCodeKey.PID, ChannelCodeKey.UID)
                .mapNotNull { key -> json.getString(key)?.takeIf { it.isNotEmpty() }?.let { "$key=$it" } }
            if (pairs.isEmpty()) null else pairs.joinToString("&")
        } catch (e: Exception) {
            logger.info("branch params are not JSON: $e")
            null
        }
    }
}
