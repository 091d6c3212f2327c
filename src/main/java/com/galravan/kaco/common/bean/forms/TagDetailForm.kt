/*
 * Requires tagId, while friendId defaults to null and offset to zero.
 */
package com.galravan.kaco.common.bean.forms

class TagDetailForm(
        var tagId: Int,
        var friendId: Long? = null,
        var offset: Int = 0
)
