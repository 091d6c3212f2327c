/*
 * Serializable wrapper carrying one optional prop-use warning, null by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class PkPropUseWarnEvent(var propUseWarnInfo: PkPropUseWarnInfo? = null) : Serializable
