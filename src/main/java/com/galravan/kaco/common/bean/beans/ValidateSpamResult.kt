/*
 * Holds a validation result code, optional new content, speakTtl and callback fields.
 */
package com.galravan.kaco.common.bean.beans

class ValidateSpamResult {
    var resultCode: String = ""
    var newContent: String? = null
    var speakTtl: Long = 0L
    var callbackType: String? = null
    var callbackInitJson: String? = null
}
