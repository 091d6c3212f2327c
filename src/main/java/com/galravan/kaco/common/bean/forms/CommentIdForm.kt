/*
 * Holds one comment id, defaulting to zero, in a serializable data class.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class CommentIdForm(
    var commentId: Long = 0
):Serializable
