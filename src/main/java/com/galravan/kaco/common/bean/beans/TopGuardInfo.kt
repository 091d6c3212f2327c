/*
 * Mutable user id, nickname and head-picture holder; every field has a default.
 */
package com.galravan.kaco.common.bean.beans

data class TopGuardInfo(var userId: Long = 0L, var nickname: String = "", var headPic: String = "")
