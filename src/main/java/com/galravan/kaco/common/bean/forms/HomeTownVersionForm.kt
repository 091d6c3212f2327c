/*
 * Serializable data class with one nullable version, null when omitted.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class HomeTownVersionForm(
    var version:Int?=null
):Serializable
