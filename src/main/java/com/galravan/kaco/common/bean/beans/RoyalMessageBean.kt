/*
 * Holds two nullable counts in a serializable data class; both stay null until set.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class RoyalMessageBean(var royalCount: Int? = null, var guardCount: Int? = null) :
    Serializable
