/*
 * Serializable preview data whose pushInfo defaults to a fresh PushParamsBean.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class LivePreviewBean(var coverPic: String = "",var interval: Int = 0, var pushInfo: PushParamsBean = PushParamsBean()) : Serializable
