/*
 * A serializable data class for one user entry with a day count, picture, text, nickname and
 * numeric id, all defaulted.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class FamousUser(var day: Int = 0,
                      var headPic: String = "",
                      var myself: String = "",
                      var nickname: String = "",
                      var userId: Long = 0L) : Serializable
