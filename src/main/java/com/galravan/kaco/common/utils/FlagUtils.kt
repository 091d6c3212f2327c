package com.galravan.kaco.common.utils

import android.content.Context
import com.galravan.kaco.common.init.CommonInit
import java.util.Locale

object FlagUtils {
    /**
     * 国旗图：country 为 ISO 国家码（大小写均可），对应 mipmap lib_region_flag_<小写国家码>；
     * 没有时返回 0。A null context uses the application context.
     */
    fun getFlagResource(context: Context?, country: String?): Int {
        if (country.isNullOrBlank()) return 0
        val ctx = context ?: CommonInit.getInstance().context
        return ctx.resources.getIdentifier(
            "lib_region_flag_" + country.trim().lowercase(Locale.ROOT), "mipmap", ctx.packageName
        )
    }
}
