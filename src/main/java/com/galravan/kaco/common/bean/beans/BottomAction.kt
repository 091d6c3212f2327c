/*
 * Serializable holder of a code and a tag, both required by its only constructor and reassignable
 * afterward.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class BottomAction : Serializable {

    var code: String
    var tag: String

    constructor(code: String, tag: String) {
        this.code = code
        this.tag = tag
    }

}
