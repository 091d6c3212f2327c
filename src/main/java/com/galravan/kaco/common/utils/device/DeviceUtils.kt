package com.galravan.kaco.common.utils.device

import android.annotation.SuppressLint
import android.provider.Settings
import com.galravan.kaco.common.init.CommonInit

object DeviceUtils {

    @Volatile
    private var advertisingId: String? = null

    /**
     * Google 广告 ID。Read through Google Play services' AdvertisingIdClient when that library is
     * in the app (looked up by name; the call blocks, so not on the main thread); "" without it,
     * or when the user limited ad tracking.
     */
    fun getAdvertisingId(): String {
        advertisingId?.let { return it }
        val id = try {
            val client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
            val info = client.getMethod("getAdvertisingIdInfo", android.content.Context::class.java)
                .invoke(null, CommonInit.getInstance().context)
            val limited = info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean
            if (limited) "" else (info.javaClass.getMethod("getId").invoke(info) as? String ?: "")
        } catch (e: Throwable) {
            return ""
        }
        advertisingId = id
        return id
    }

    /** 设备标识（ANDROID_ID），取不到时为空串。 */
    @SuppressLint("HardwareIds")
    fun getUdid(): String = try {
        Settings.Secure.getString(CommonInit.getInstance().context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    } catch (e: Exception) {
        ""
    }
}
