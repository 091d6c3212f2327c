package com.galravan.kaco.common.constant

object PKType {
    /**
     * Here names differ from values: PK is Normal and MONTH_PK is YUESAI.
     */
    const val PK = "Normal" //pk模式
    const val LANDLORD = "Landlord" //斗地主pk模式
    const val MONTH_PK = "YUESAI" //月赛pk模式
    const val WORLDCUP = "WORLDCUP" //世界杯pk模式
    const val DYNAMIC = "DYNAMIC" //动态pk模式
}
