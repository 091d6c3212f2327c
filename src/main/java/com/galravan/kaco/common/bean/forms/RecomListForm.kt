/*
 * Holds two nullable offsets, offset and realOffset, both null until set.
 */
package com.galravan.kaco.common.bean.forms

class RecomListForm(
    var offset: Int? = null,
    var realOffset: Int? = null
)
