/*
 * Holds a single online status string, empty by default, and is Serializable.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class LineStatusForm(
    var onlineStatus: String = ""
) : Serializable
