/*
 * Source tags for gifts sent from chat, as PascalCase strings.
 */
package com.galravan.kaco.common.constant

object ChatGiftSource {
    const val ChatGuide = "ChatGuide"
    const val ChatBenefit = "ChatBenefit"
}
