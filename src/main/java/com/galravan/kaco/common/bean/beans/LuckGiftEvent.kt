/*
 * Carries a user's luck-gift totals; as a plain class, it compares by identity, not by field
 * values.
 */
package com.galravan.kaco.common.bean.beans

class LuckGiftEvent(
    var userId: Long = 0, var nickname: String = "", var luckTotalBeans: Long = 0,
    var giftName: String = ""
) {
}
