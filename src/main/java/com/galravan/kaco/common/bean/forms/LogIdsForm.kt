/*
 * A Serializable data class with a single logIds string that is empty by default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class LogIdsForm(
    var logIds: String = ""
) : Serializable
