package com.galravan.kaco.common.constant

/**
 * 验证结果 .
 */
object ValidateResult {
    /**
     * Declared val, not const val, so these are not compile-time constants.
     */
    val PASS: String = "Pass"//验证通过
    val ONLY: String = "Only"//只有默认地址
    val RESEND: String = "Resend"//无默认并且没有发送过默认地址
    val ALERT: String = "Alert"//弹窗提示
}
