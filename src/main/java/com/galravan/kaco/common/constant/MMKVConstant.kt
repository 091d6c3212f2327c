/*
 * String keys under which values are saved and read back; changing a key's text orphans anything
 * stored under the old text.
 */
package com.galravan.kaco.common.constant

object MMKVConstant {
    const val URL = "url"
    const val MATCH_FILTER_FIRST = "match_filter_first"  //精准匹配是否是第一次筛选
    const val CALL_ONLINE = "call_is_online"  //精准匹配是否是在线模式

    const val MATCH_OPEN_NOTICE: String = "MATCH_OPEN_NOTICE"  //是否开启消息通知


    /**
     * 密匙加密存储
     */
    const val ENCRYPTED_TAG = "ENCRYPTED_TAG"
}
