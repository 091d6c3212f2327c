/*
 * Serializable data holder for one nickname string that defaults to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class NicknameBean(var nickname: String = ""): Serializable
