/*
 * Holds one payee account: country, channel type, name, number and a recently-used flag.
 */
package com.galravan.kaco.common.bean.beans

data class ReceivingAccountBean(
    var accountId: Long = 0L,
    var country: String = "",//国家
    var payType: String = "",//渠道类型
    var payeeName: String = "",//账户名称
    var payeeAccount: String = "",//账户号
    var recentlyUsed: Boolean = false
)
