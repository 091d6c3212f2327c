/*
 * Serializable remark text paired with a color string, both empty by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class Remarks : Serializable {
    var remark: String = ""
    var color: String = ""
}
