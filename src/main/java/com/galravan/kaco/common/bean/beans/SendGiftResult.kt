/*
 * Holds the outcome of sending a gift as a data class of mutable properties, each with a default,
 * so an instance can be created with no arguments and filled in afterwards.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.TplBean
import com.galravan.kaco.common.bean.forms.SendChatGiftForm

/**
 * The generated equals, hashCode, toString and copy use only these constructor properties, not any
 * state inherited from EggHitSumResult.
 */
data class SendGiftResult(
        var bagCount: Int = 0,
        var beans: Long = 0,
        var level: Int = 0,
        var giftInfo: SendGiftInfo = SendGiftInfo(),
        var bagCntMap: HashMap<String, Int>? = null,
        var form: SendChatGiftForm? = null,
        var ttl: Int = 0,
        var specialParams: SpecialParams = SpecialParams(),
        var processInfo: ProcessInfo? = null,
        var giftChange: GiftChange? = null,
        var needFlushGift: Boolean = false,
        var popMsg: String = "",
        var alertMsg: String = "",
        var feedbackList: ArrayList<BoxGainGift>? = null,
        var bagChange: Boolean = false,
        var maxBean: Long? = null,
        var tipsInfo: TplBean? = null,
        var presentCoins: String = ""
) : EggHitSumResult()
