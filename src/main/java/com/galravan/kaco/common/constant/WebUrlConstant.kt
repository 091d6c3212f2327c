/*
 * Web page locations kept as constants. All but PLATFORM_SPECIFICATION are paths starting with a
 * slash, and several already carry a nav=n query parameter.
 */
package com.galravan.kaco.common.constant

object WebUrlConstant {
    const val HELP_SERVICE_DEBUG = "/jccustomer"
    const val HELP_SERVICE_RELEASE = "/sv/"

    const val HELP_CENTER = "/hf/"

    const val LEVEL_PAGE = "/lv/?nav=n"

    const val INVITE_FRIEND = "/invite?nav=n"


    /**
     * The only absolute address here; its title is a compile-time template, so it stays const.
     */
    const val PLATFORM_SPECIFICATION =
        "https://a.app-host.example/ds/?pic=config/ads/justchat-guifan.png&title=${"\u5c31\u804a\u5e73\u53f0\u89c4\u8303"}"

    const val ANTI_FRAUD = "/anti-fraud.html"

    const val BIG_PAN = "/ll/?nav=n"

    const val RED_PACKET_FLOW = "/tb"

    const val INTIMATE_LEVEL = "/il/"
}
