package com.galravan.kaco.common.bean.forms

/**
 * Offset paging: offset is the number of items already loaded, 0 for the first page.
 */
data class OffsetForm(var offset: Int = 0)
