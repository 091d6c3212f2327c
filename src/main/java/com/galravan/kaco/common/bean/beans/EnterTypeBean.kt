/*
 * Pairs a type string with untyped content; the companion holds known type values.
 */
package com.galravan.kaco.common.bean.beans

class EnterTypeBean(
    var type: String = "",
    var content: Any? = null) {

    companion object {
        // 普通入场
        const val COMMON_ENTER = "COMMON"
        // 开通贵族入场
        const val OPEN_ROYAL = "OPEN_ROYAL"
    }
}
