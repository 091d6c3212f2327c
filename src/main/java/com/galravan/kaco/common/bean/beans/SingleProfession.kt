/*
 * Serializable profession entry that can be listed as an item in an IPickerViewData picker.
 */
package com.galravan.kaco.common.bean.beans

import com.contrarywind.interfaces.IPickerViewData

import java.io.Serializable

data class SingleProfession(var professionId: Int = 0, var professionName: String = ""): Serializable, IPickerViewData {
    /**
     * The picker shows professionName, not the numeric professionId.
     */
    override fun getPickerViewText(): String {
        return professionName
    }
}
