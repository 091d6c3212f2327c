/*
 * Serializable data class; each instance built without arguments gets its own new mutable list.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class PostInHomePage(
    var postType: String = "",
    var lastPostContent: String = "",
    var postNum: Long = 0L,
    var lastPostPics: MutableList<String> = mutableListOf()
) : Serializable
