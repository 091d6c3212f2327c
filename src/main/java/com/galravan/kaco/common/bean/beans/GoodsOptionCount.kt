/*
 * Mutable option holding a count name, integer value and selection flag.
 */
package com.galravan.kaco.common.bean.beans

class GoodsOptionCount {

    var isSelect:Boolean = false
    var countName: String = ""
    var countValue: Int = 0

}
