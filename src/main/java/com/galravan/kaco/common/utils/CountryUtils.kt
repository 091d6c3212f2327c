package com.galravan.kaco.common.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.telephony.TelephonyManager
import com.galravan.kaco.common.init.CommonInit
import java.util.Locale

/**
 * 国家与语言。
 */
object CountryUtils {

    /**
     * Upper-case ISO country code of this device, e.g. "IN": the SIM's country, else the network's,
     * else the locale's.
     */
    @get:JvmName("localCountryNameValue")
    val localCountryName: String
        get() {
            var code = ""
            try {
                val tm = CommonInit.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                code = tm?.simCountryIso ?: ""
                if (code.isEmpty()) code = tm?.networkCountryIso ?: ""
            } catch (e: Exception) {
                code = ""
            }
            if (code.isEmpty()) code = Locale.getDefault().country ?: ""
            return code.uppercase(Locale.ROOT)
        }

    fun getLocalCountryName(): String = localCountryName

    /**
     * The app language matching the device language: "zh-HK" for Chinese, "hi", "vi", else "en".
     */
    fun getLanguageName(): String = when (Locale.getDefault().language) {
        "zh" -> "zh-HK"
        "hi" -> "hi"
        "vi" -> "vi"
        else -> "en"
    }

    /**
     * Wraps a context so its resources use the app language lang ("en", "zh-HK", "hi", "vi").
     * An empty lang leaves the context as it is.
     */
    fun getAttachBaseContext(context: Context, lang: String): Context {
        if (lang.isEmpty()) return context
        val locale = toLocale(lang)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(LocaleList(locale))
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
        }
        return context.createConfigurationContext(config)
    }

    private fun toLocale(lang: String): Locale {
        val parts = lang.split('-', '_')
        return if (parts.size >= 2) Locale(parts[0], parts[1]) else Locale(parts[0])
    }
}
