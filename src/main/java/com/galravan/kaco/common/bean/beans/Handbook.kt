/*
 * Serializable record of a book's id, pictures, name, order number and access list, all defaulted,
 * with accessList starting empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class Handbook(
        var bookId: Int = 0,
        var detailPic: String = "",
        var name: String = "",
        var orderNo: Int = 0,
        var pic: String = "",
        var accessList: List<Access> = arrayListOf()) : Serializable
