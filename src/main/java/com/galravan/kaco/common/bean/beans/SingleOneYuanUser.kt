/*
 * Serializable holder of a user's head picture and nickname.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SingleOneYuanUser(var headPic: String = "", var nickname: String = ""): Serializable
