/*
 * Integer ids for beauty options grouped by thousands: 1000s for categories, 2000s for styles and
 * skin options, 3000s for scenes, 4000s for filter modes, 5000s for stickers, 6000 for no sticker.
 */
package com.galravan.kaco.common.constant

object BeautyConstants {
    /**
     * The 2000 block is shared with TYPE_DELICACY 2001 and TYPE_TEXTURE 2005 further down, so a
     * new id here must skip those.
     */
    const val TYPE_YOUNG = 2000
    const val TYPE_GENTLE = 2003
    const val TYPE_VITALITY = 2002
    const val TYPE_LOVELY = 2004

    const val TYPE_BEAUTY_TYPE = 1002
    /**
     * 1025 lies outside the 1000 to 1005 run used by the other categories.
     */
    const val TYPE_STICKER = 1025

    const val TYPE_FILTER = 1003
    const val TYPE_ADJUST = 1005

    const val TYPE_PORTRAIT = 3000
    const val TYPE_SCENERY = 3001
    const val TYPE_STILL_LIFE = 3002
    const val TYPE_FOOD = 3003

    // 滤镜模式选择
    const val TYPE_FILTER_MODE_NATURE = 4000
    const val TYPE_FILTER_MODE_COMFORT = 4001
    const val TYPE_FILTER_MODE_ICE_CREAM = 4002
    const val TYPE_FILTER_PORTRAIT_FAMILLE_ROSE = 4003
    const val TYPE_FILTER_STYLE_BABY_WHITE = 4004
    const val TYPE_FILTER_STYLE_BEAUTY = 4005
    const val TYPE_FILTER_STYLE_WIND_BELL = 4006
    const val TYPE_FILTER_STYLE_SUNSET = 4007
    const val TYPE_FILTER_STYLE_TRANQUILITY = 4008
    const val TYPE_FILTER_STYLE_WHITE_TEA = 4009


    const val TYPE_ALL = 1000
    const val TYPE_BASIC = 1001
    /**
     * A String model file name, not an id, though it sits among the ints.
     */
    const val FILTER_PATH_NATIVE60 = "filter_style_soft51.model"

    //贴纸
    const val TYPE_STICKER_ARALE = 5000
    const val TYPE_STICKER_BEER = 5001
    const val TYPE_STICKER_RONMAN = 5002
    const val TYPE_STICKER_LINECAT = 5003  //小猫云朵
    const val TYPE_STICKER_SEA = 5004
    const val TYPE_STICKER_REDENVELOPES = 5005
    const val TYPE_STICKER_EMO = 5006
    const val TYPE_STICKER_THREEGLASSES = 5007
    const val TYPE_STICKER_MOUSE = 5008
    const val TYPE_STICKER_YUANBAOYU = 5009
    const val TYPE_STICKER_EMPTY = 6000


    //美肌
    const val TYPE_DELICACY = 2001//精细美颜
    const val TYPE_PLASTIC = 1004//美型

    const val TYPE_TEXTURE = 2005//健康肤色


}
