package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 首充送多倍说明
 *
 * @property explain 说明
 * @property packetList 充值配置数据
 */
data class FirstRechargeInfo(
    var explain: String = "",
    var packetList: MutableList<SinglePack> = mutableListOf()
) : Serializable
