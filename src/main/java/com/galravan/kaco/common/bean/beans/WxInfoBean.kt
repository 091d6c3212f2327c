/*
 * Serializable holder for one string field, defaulting to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class WxInfoBean(var wxNum:String = "") : Serializable
