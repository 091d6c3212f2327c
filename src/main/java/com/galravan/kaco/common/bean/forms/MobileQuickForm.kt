/*
 * Holds loginToken and shuMeiDeviceId strings, both empty unless the caller passes values.
 */
package com.galravan.kaco.common.bean.forms

class MobileQuickForm(
    var loginToken: String = "",
    var shuMeiDeviceId: String = ""
)
