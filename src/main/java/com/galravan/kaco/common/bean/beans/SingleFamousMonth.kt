/*
 * Serializable pairing of a month value with its FamousUser list, which defaults to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SingleFamousMonth(
    var month: Int = 0,
    var userList: List<FamousUser> = ArrayList()
) : Serializable
