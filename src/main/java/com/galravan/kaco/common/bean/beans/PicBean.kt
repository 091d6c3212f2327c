/*
 * Holds three nullable strings B, S and O plus a selected flag defaulting to false.
 */
package com.galravan.kaco.common.bean.beans

data class PicBean(
        var B: String? = null,
        var S: String? = null,
        var O: String? = null,
        //是否选中
        var selected: Boolean = false
)
