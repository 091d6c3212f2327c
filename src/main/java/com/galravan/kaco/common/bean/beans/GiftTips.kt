/*
 * Serializable holder of a tip's text, icon, touch type and value.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class GiftTips (
        var text: String="",
        var touchType: String="",
        var touchValue: String="",
        var icon: String=""
) : Serializable
