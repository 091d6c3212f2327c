/*
 * Serializable holder of a post id, parent comment id and offset.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class SecondCommentList(
        var postId: Long = 0,
        var parentCommentId: Long = 0,
        var offset: Int = 0
) : Serializable
