package com.galravan.kaco.common.bean.beans

import e.b.b.a

import java.io.Serializable

data class SingleProfession(var professionId: Int = 0, var professionName: String = ""): Serializable, a {
    /**
     * Returns professionName as is; an unset name yields an empty string.
     */
    override fun getPickerViewText(): String {
        return professionName
    }
}
