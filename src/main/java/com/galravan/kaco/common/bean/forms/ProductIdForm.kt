package com.galravan.kaco.common.bean.forms

/**
 * Names a store product to check before a recharge.
 */
data class ProductIdForm(var productId: String)
