/*
 * Base form whose session id comes from SessionUtils.getSessionId() when built, unless the second
 * constructor supplies one.
 */
package com.galravan.kaco.common.bean.forms

import com.galravan.kaco.common.utils.SessionUtils

import java.io.Serializable

/**
 * 基础表单需要传到服务器
 *
 */
open class SessionForm : Serializable {
    /**
     * 鉴权token
     */
    var sessionId: String = SessionUtils.getSessionId()

    constructor()

    constructor(sessionId: String) {
        // The default initializer has already run, so this value replaces it.
        this.sessionId = sessionId
    }
}
