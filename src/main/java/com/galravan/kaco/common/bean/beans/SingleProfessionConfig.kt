/*
 * Serializable profession category that groups SingleProfession entries and is itself a picker
 * item, so a picker can list categories and then their professions.
 */
package com.galravan.kaco.common.bean.beans

import com.contrarywind.interfaces.IPickerViewData

import java.io.Serializable

data class SingleProfessionConfig(var professionType: String = "",
                                  var professionTypeText: String = "",
                                  var professionList: MutableList<SingleProfession> = mutableListOf()): Serializable, IPickerViewData {
    /**
     * The picker shows professionTypeText, not the professionType code.
     */
    override fun getPickerViewText(): String {
        return professionTypeText
    }
}
