/*
 * Result combining sent gift info, optional tips and top guard data, plus coin text.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.TplBean

data class OpenGuardResult(
    var giftInfo: SendGiftInfo = SendGiftInfo(),
    var tipsInfo: TplBean? = null,
    var presentCoins: String = "",
    var topGuardInfo: TopGuardInfo? = null
)
