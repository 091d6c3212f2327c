/*
 * Holds one status string, empty by default, and is not a data class.
 */
package com.galravan.kaco.common.bean.forms

class StatusForm(
        var status: String = ""
)
