/*
 * Click targets in the live room, as strings. Each value is the same as its constant's name, so a
 * value can be logged or matched without a lookup table. Where the comments mark it, the anchor's
 * own view and other viewers' views use separate constants for similar buttons.
 */
package com.galravan.kaco.common.constant

object ClickType {
    const val SEND_MESSAGE = "SEND_MESSAGE"
    const val GIFT = "GIFT"
    const val SOUND = "SOUND"
    const val BIRD = "BIRD"
    const val PLANTE = "PLANTE"
    const val GAME = "GAME"
    const val MIRROR = "MIRROR"
    const val USER_MORE_SETTING = "USER_MORE_SETTING"
    const val ANHOR_MORE_SETTING = "ANHOR_MORE_SETTING" // 开播主播更多设置（主播视角）
    const val PUBLISH_SETTING = "PUBLISH_SETTING" // 待开播主播更多设置（主播视角）
    const val SWITCH_SCREEN = "SWITCH_SCREEN"
    /**
     * This and ANHOR_MORE_SETTING are separate strings, so a handler that matches one will not
     * catch the other.
     */
    const val ANCHOR_MORE_SETTING = "ANCHOR_MORE_SETTING" // 开播主播更多设置（非主播视角）
    const val FANS = "FANS"
    const val SWITH_CAMERA = "SWITH_CAMERA"
    const val PRIVATE_MESSAGE = "PRIVATE_MESSAGE"
    const val CLOSE = "CLOSE"
    const val FLASH_LIGHT = "FLASH_LIGHT"
    const val FIRST_RECHARGE = "FIRST_RECHARGE"
    const val SHIELD = "SHIELD"
    const val CHAT_INPUT_BOX = "CHAT_INPUT_BOX"
}
