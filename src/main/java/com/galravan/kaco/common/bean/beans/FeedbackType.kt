package com.galravan.kaco.common.bean.beans

/**
 * One feedback category: typeName is shown in the picker, typeValue is what the feedback form
 * sends.
 */
data class FeedbackType(
    var typeName: String = "",
    var typeValue: String = ""
)
