/*
 * Shared values for business code: request header names, image URL suffixes, string flags, a
 * chat-room prefix and a few integer codes.
 */
package com.galravan.kaco.common.constant

object BusiConstant {
    const val System_Message = "system_android"
    const val REQUEST_HEADER_INF_FLAG = "x-inf"
    const val REQUEST_HEADER_ARG_FLAG = "x-arg"
    const val REQUEST_HEADER_TID_FLAG = "x-tid"
    const val REQUEST_HEADER_LANGUAGE = "L"
    const val WEIXIN_FLAG = "weixin://wap/pay?"
    const val WEB_URL = "web_url"

    const val API_KEY = "YOUR_API_KEY"

    const val ROOM_AD = "ROOM_AD"
    const val OSS_160 = "!160"
    const val OSS_350 = "!350"
    const val OSS_120 = "!120"
    /**
     * Query string that asks the storage service to return the image blurred with radius 50 and
     * sigma 50.
     */
    const val OSS_BLUR_01 = "?x-oss-process=image/blur,r_50,s_50"
    const val OSS_BLUR_02 = "?x-oss-process=image/blur,r_50,s_50"

    const val True = "True"
    const val False = "False"
    const val USER_CHAT_ROOM_PREFIX = "U"

    /**
     * This is a var, not a const, so any code can change it at runtime and the whole process sees
     * the new value.
     */
    var NOTIFICATION_REQUEST_CODE = 300

    const val DESTROY_ACCOUNT_RESULT_CODE = 502

    const val EMPTY_GIFT = -100

    const val FolderSticker = "/sticker"
}
