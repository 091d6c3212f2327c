/*
 * Holds a required code, with appId and shuMeiDeviceId defaulting to empty strings.
 */
package com.galravan.kaco.common.bean.forms

class WeiXinForm(
        var code: String,

        var appId: String = "",

        var shuMeiDeviceId: String = ""
)
