/*
 * Describes one animation resource as an id, an optional type and a value.
 */
package com.galravan.kaco.common.bean.beans

class AnimEventItem {
    var animationResId: Int = 1
    var resType: String? = null
    var resValue: String = ""
}
