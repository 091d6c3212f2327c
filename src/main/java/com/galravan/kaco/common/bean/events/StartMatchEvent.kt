/*
 * Carries a single mutable type string, which stays empty unless the constructor sets it.
 */
package com.galravan.kaco.common.bean.events

class StartMatchEvent(var type: String = "")
