/*
 * Serializable mutable holder of a cache flag, seconds count and value.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class RunwayCache(var cacheIt: Boolean = false,var seconds: Long = 0, var cacheValue: Long = 0) : Serializable
