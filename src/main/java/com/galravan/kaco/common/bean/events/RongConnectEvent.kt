/*
 * Holds one mutable, non-null state string that must be passed in.
 */
package com.galravan.kaco.common.bean.events

class RongConnectEvent(var state:String)
