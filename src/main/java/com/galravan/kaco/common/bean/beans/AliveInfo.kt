/*
 * Data class holding a single calling flag that defaults to false.
 */
package com.galravan.kaco.common.bean.beans

data class AliveInfo(var calling: Boolean = false)
