/*
 * Holds a fixed action string and a mutable HashMap from String to Any, which is null unless a map
 * is passed.
 */
package com.galravan.kaco.common.bean.events

class SendRNEvent(val action: String, var map: HashMap<String, Any>? = null)
