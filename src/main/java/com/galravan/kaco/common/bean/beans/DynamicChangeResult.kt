/*
 * Change result keyed by post id; praise and comment default to null.
 */
package com.galravan.kaco.common.bean.beans

class DynamicChangeResult(
        var postId: Long,
        var hasDelete: Boolean = false,
        var praise: Boolean? = null,
        var comment: Long? = null
)
