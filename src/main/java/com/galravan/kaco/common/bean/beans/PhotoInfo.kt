/*
 * Groups album and cover PhotoItem lists, each beside its own Int max; both lists start empty and
 * mutable.
 */
package com.galravan.kaco.common.bean.beans

data class PhotoInfo(
        var albumMax: Int = 0,
        var albumList: MutableList<PhotoItem> = ArrayList(),
        var coverMax: Int = 0,
        var coverList: MutableList<PhotoItem> = ArrayList()
)
