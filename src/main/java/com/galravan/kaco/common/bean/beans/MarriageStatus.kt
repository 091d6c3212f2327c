/*
 * Marriage option pairing display text with a code, usable as picker data.
 */
package com.galravan.kaco.common.bean.beans

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

data class MarriageStatus(
    var marriageContent: String = "",
    var marriageCode: String = "",

    ) : Serializable, IPickerViewData {
    /**
     * Picker lists label each item with marriageContent; marriageCode is not shown.
     */
    override fun getPickerViewText(): String  = marriageContent


}
