/*
 * Request and result codes for activity-result calls; the three values are distinct, so handlers
 * can branch on them.
 */
package com.galravan.kaco.common.constant

object ActivityCodes {

    const val REQUEST_CODE_NORMAL  = 10000

    /**
     * 地理位置请求码
     */
    const val REQUEST_CODE_LOCATION  = 888


    /**
     * 需要刷新时候的回复码
     */
    const val RESPONSE_CODE_REFRESH = 20000


}
