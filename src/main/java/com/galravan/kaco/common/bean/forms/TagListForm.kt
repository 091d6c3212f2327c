/*
 * Carries tagIds as one required string and, unlike TagIdsForm, is not Serializable.
 */
package com.galravan.kaco.common.bean.forms

class TagListForm(
        var tagIds: String
)
