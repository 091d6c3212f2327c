/*
 * Wraps a single required tagId, with no default value.
 */
package com.galravan.kaco.common.bean.forms

class TagForm(
        var tagId: Int
)
