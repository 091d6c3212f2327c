package com.galravan.kaco.common.bean.beans

import e.b.b.a

import java.io.Serializable

data class SingleProfessionConfig(var professionType: String = "",
                                  var professionTypeText: String = "",
                                  var professionList: MutableList<SingleProfession> = mutableListOf()): Serializable, a {
    /**
     * Uses the display text, not professionType; each professionList entry returns its own
     * professionName.
     */
    override fun getPickerViewText(): String {
        return professionTypeText
    }
}
