/*
 * Open, serializable base for publish settings: a push URL, an optional SdkParam, a provider, a
 * type and a program id.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

open class SwitchPublishBaseData(
    var pushUrl: String="",
    var sdkParams: SdkParam? = null,
    var sdkProvider: String="",
    var type: String="",
    var programId: Long=0L
) : Serializable
