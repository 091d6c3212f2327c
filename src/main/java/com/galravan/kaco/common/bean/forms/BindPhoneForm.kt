/*
 * Requires areaCode, mobile and code together as separate strings, none of which has a default.
 */
package com.galravan.kaco.common.bean.forms

class BindPhoneForm(var areaCode: String, var mobile: String, var code: String)
