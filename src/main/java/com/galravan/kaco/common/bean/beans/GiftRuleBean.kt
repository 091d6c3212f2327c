package com.galravan.kaco.common.bean.beans

/**
 * 直播间礼物规则：LiveRoomViewModel 持有它，没有页面读取它的字段。
 */
class GiftRuleBean
