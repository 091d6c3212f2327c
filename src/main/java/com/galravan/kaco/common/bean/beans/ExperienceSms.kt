/*
 * A serializable pair of a remaining count and a countdown, both zero by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class ExperienceSms(var leftCnt: Int = 0, var countDown: Long = 0) : Serializable
