/*
 * Serializable pairing of an Int resource id with a selected flag, false by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class ChooseTagBean(
    var resourceId: Int = 0,
    var selected: Boolean = false
) : Serializable
