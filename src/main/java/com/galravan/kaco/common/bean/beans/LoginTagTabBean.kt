/*
 * One tab of tags grouped under a type, with display text and a mutable selection flag.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class LoginTagTabBean(var tagType: String = "", var tagList: List<LoginTagBean> = ArrayList(),
                        var tagTypeText: String = "", var selected: Boolean = false) : Serializable
