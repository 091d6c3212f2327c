/*
 * Mutable serializable ad record holding ids, bean counts, ttls, display resources, a touch
 * target, award items and money strings. Each field defaults to zero, false, an empty string or an
 * empty list; as a plain class it compares by identity.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class AdInfoBean : Serializable {
    var tplId: Long = 0
    var beans: Long = 0
    var giveBeans: Long = 0
    var ttl: Long = 0
    var adCode: String = ""
    var adTitle: String = ""
    var resType: String = ""
    var resUrl: String = ""
    var touchType: String = ""
    var touchValue: String = ""
    var imgUrl: String = ""
    var awards: MutableList<FirstRechargeItem> = ArrayList()
    var tips: String = ""
    var canShare: Boolean = false
    var productId: String = ""
    var discountMoney: String = ""
    var discountTtl: Long = 0
    var icon: String = ""
    var money: String = ""
    var oldProductId: String = ""
}
