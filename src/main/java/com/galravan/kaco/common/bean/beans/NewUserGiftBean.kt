/*
 * Serializable data holder; each instance gets its own empty bagList, with empty strings and a
 * zero videoId by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class NewUserGiftBean(var received: String = "", var bagList: MutableList<SingleNewUserGiftBean> = mutableListOf()
, var videoCover: String = "", var videoId: Long = 0, var videoUrl: String = ""): Serializable
