package com.galravan.kaco.common.constant

enum class PayResult {
    /**
     * Ordinals follow declaration order, so reordering the entries changes them.
     */
    IS_PAY, //是否付款
    PAY_SUCCESS, //支付成功
    PAY_CANCEL, //取消支付
    PAY_FAIL, //支付失败
    PAY_REPETITION  //正在查询
}
