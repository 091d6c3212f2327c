/*
 * Data class of eight required fields; with no defaults, every constructor call must pass all
 * eight.
 */
package com.galravan.kaco.common.bean.forms

data class RechargeForm(
    var entryType: String,
    var purchaseToken: String,
    var orderId: String,
    var packageName: String,
    var productId: String,
    var purchaseTime: Long,
    var purchaseState: Int,
    var signature: String
)
