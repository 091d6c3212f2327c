/*
 * Serializable account identity whose userId defaults to zero and whose strings default to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SingleAccount (
    var nickname: String="",
    var headPic: String="",
    var userId: Long=0
):Serializable
