/*
 * Language tags in BCP 47 form; the last one, hi, is the ISO 639-1 code for Hindi.
 */
package com.galravan.kaco.common.constant

object LanguageType {
    // 中文
    const val LANGUAGE_HK = "zh-HK"

    // 英文
    const val LANGUAGE_EN = "en"
    // 越南语
    const val LANGUAGE_VI = "vi"
    const val LANGUAGE_HI = "hi"
}
