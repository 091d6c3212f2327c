package com.galravan.kaco.common.constant

/**
 * desc : 商品类型
 */
object ProdType {
    /**
     * Gift is the same string as MessageCustomBeanType.Gift.
     */
    const val Gift = "Gift" //礼物类型
    const val Goods = "Goods" //商品类型
}
