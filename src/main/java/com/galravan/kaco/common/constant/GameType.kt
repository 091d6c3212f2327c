/*
 * Integer game type codes 1 to 8, explained in the comment above them, plus two string categories.
 */
package com.galravan.kaco.common.constant

object GameType {

    // 1 锦鲤 2 猜拳 3 地主 4 刮刮乐 5首充 6 pk道具 7普通宝箱  8 主题类型
    const val TYPE_GAME_KOI = 1
    const val TYPE_GAME_GUESS = 2
    const val TYPE_GAME_CARDS = 3
    const val TYPE_GAME_LOTTO = 4
    const val TYPE_FIRST_RECHARGE = 5
    const val TYPE_PK_PROP = 6
    const val TYPE_GAME_TREASURE_BOX = 7
    const val TYPE_GAME_THEME_TREASURE_BOX = 8
    /**
     * These are strings, unlike the numbered codes above, so they form a separate category.
     */
    const val GAME = "Game"
    const val Planet = "Planet"
}
