/*
 * Pairs a required tagId with a required friendId, and neither has a default.
 */
package com.galravan.kaco.common.bean.forms

class TagUserForm(
        var tagId: Int,
        var friendId: Long
)
