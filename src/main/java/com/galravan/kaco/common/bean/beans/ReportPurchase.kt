package com.galravan.kaco.common.bean.beans

/**
 * 支付信息
 */
data class ReportPurchase(
    var revenue: Double = 0.0,
    var currency: String = "",
    var transactionId: String = ""
)
