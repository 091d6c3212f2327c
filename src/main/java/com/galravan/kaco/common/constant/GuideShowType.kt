/*
 * How a guide is shown: as a popup or as a card.
 */
package com.galravan.kaco.common.constant

object GuideShowType {
    const val POPUP = "Popup"
    const val CARD = "Card"
}
