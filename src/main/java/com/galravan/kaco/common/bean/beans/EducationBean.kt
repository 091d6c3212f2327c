/*
 * Serializable education option pairing a code with display text; as a picker item it shows the
 * text.
 */
package com.galravan.kaco.common.bean.beans

import com.contrarywind.interfaces.IPickerViewData as PickerViewData

import java.io.Serializable

data class EducationBean(
    var educationCode: String = "",
    var educationText: String = ""
) : Serializable, PickerViewData {
    override fun getPickerViewText(): String {
        return this.educationText
    }
}
