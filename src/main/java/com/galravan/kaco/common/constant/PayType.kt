package com.galravan.kaco.common.constant

object PayType {

    // 接口返回数据
    const val OppoPay = "OppoPay" //Oppo支付

    // 接口返回数据，需要显示功能
    const val WXPayApp = "WXPayApp" //微信支付-App
    const val WXPayH5 = "WXPayH5" //微信支付-H5内
    const val WXPayWap = "WXPayWap" //微信支付-Wap外
    /**
     * The values spell Alipay with a lower-case p, unlike the AliPay constant names.
     */
    const val AliPayApp = "AlipayApp" //支付宝-App
    const val AliPayWap = "AlipayWap" //支付宝-Wap
}
