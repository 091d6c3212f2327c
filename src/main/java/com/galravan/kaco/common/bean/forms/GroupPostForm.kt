/*
 * Holds three nullable fields, each null when its argument is omitted.
 */
package com.galravan.kaco.common.bean.forms

class GroupPostForm(
    var groupId: Long? = null,
    var orderType: String? = null,
    var offset: Int? = null,
)
