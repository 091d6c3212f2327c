/*
 * Mutable holder whose fields default to 0 and empty strings, except pics, which starts null.
 */
package com.galravan.kaco.common.bean.forms

class ReportForm {
    var userId: Long = 0
    var reportType = ""
    var detail = ""
    var pics: String? = null
}
