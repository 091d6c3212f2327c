/*
 * One selectable tag with id, name and images; every field defaults, allowing no-argument
 * construction.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class LoginTagBean(var tagId: Long = 0, var tagName: String = "", var tagIcon: String = "",
                        var tagPic: String = "", var selected: Boolean = false) : Serializable
