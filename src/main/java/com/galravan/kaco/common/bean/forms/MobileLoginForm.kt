/*
 * Needs four strings, areaCode, mobile, type and code, while branchParams is optional and null.
 */
package com.galravan.kaco.common.bean.forms

class MobileLoginForm(
    var areaCode: String,
    var mobile: String,
    var type: String,
    var code: String,
    var branchParams: String? = null
    )
