/*
 * Plain holder of a programId and a stopType string; unlike its neighbours, it is not
 * Serializable.
 */
package com.galravan.kaco.common.bean.beans

class CloseShowEvent(
    var programId: Long = 0,
    var stopType: String = ""
)
