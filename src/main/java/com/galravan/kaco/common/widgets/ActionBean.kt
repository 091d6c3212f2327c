/*
 * Serializable holder pairing an action string with an optional parameter map.
 */
package com.galravan.kaco.common.widgets

import java.io.Serializable
import java.util.HashMap

/**
 * 扩展的action
 */
class ActionBean:Serializable {

    var action :String ?= null
    var param : HashMap<String, Any> ?= null
}
