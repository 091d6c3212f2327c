/*
 * Codes naming where a match started; phoneCallPage's value is "NetCall", not its own name.
 */
package com.galravan.kaco.common.constant

object MatchSourceType {

    const val HomePage = "HomePage" //首页
    const val ResultPage = "ResultPage" //参数页
    const val HotPage = "HotPage" //热门
    const val phoneCallPage = "NetCall" //电话
}
