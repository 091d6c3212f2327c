package com.galravan.kaco.common.bean.beans

/**
 * 直播间上一次展示的礼物状态：LiveRoomViewModel 的 GetlastShowGift 持有它，没有页面读取它的字段。
 */
class LastShowGiftStateBean
