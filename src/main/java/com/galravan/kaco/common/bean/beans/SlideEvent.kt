/*
 * Serializable wrapper around a TplBean with a mutable used flag that starts false.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.TplBean
import java.io.Serializable

class SlideEvent (
        var used: Boolean = false,
        val tplBean: TplBean
) : Serializable
