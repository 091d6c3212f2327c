/*
 * Serializable pair of name and result strings, both empty by default.
 */
package com.galravan.kaco.common.bean.message

import java.io.Serializable

data class ExpressionAnimationBean(
        var name: String = "",
        var result: String = ""
) : Serializable {
}
