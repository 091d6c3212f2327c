package com.galravan.kaco.common.constant

/**
 * Pk道具类型
 */
object PKPropType {
    /**
     * A prefix check for Blood would not match SmallBlood; compare whole strings.
     */
    const val Blood = "Blood" //血包
    const val Smoke = "Smoke" //烟雾弹
    const val SmallBlood = "SmallBlood" //小血包
}
