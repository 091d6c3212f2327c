/*
 * Pairs a level and an animation type with a nickname and an insertion-ordered extra map.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.constant.AnimationTypes

class AnimModel {
    var levelValue: Int = 0
    var animType: String = AnimationTypes.NONE
    var nickname: String = ""
    var extraObject: Map<String, Any> = LinkedHashMap()
}
