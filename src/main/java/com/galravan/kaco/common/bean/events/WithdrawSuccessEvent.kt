package com.galravan.kaco.common.bean.events

/**
 * 提现成功之后，刷新金额事件
 */
class WithdrawSuccessEvent(val cash: String)
