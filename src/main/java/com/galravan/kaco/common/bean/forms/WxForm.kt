/*
 * Serializable holder for one wechat string, which is empty by default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class WxForm(
        var wechat: String = ""
) : Serializable
