/*
 * Carries a post id, an offset and an order string, each defaulted so that an empty form can be
 * built.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class CommentListForm(
    var postId: Long =0,
    var offset: Int = 0,
    var order: String = ""
):Serializable
