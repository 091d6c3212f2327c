/*
 * Describes one form field whose fieldType string picks a list item type for a multi-item adapter;
 * code and areaCode default from the local country name via CountryUtils and
 * GlobalUtils.regionMap.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.utils.CountryUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class CashParamField(
        var fieldType: String = "",
        var fieldCode: String = "",
        var fieldName: String = "",
        var placeholder: String = "",
        var minDate: String = "",
        var maxDate: String = "",
        var code: String = CountryUtils.getLocalCountryName(),
        var areaCode: String = GlobalUtils.regionMap[CountryUtils.getLocalCountryName()] ?: "",
        var itemName: String = "",
        var itemValue: String = "",
        var dataSource: List<PayType> = ArrayList()
) : MultiItemEntity, Serializable {
    /**
     * Matching is exact and case-sensitive, so "Phone" gives 4 but "phone" falls to else and
     * yields 0.
     */
    override val itemType: Int get() = when (fieldType) {
        "Country" -> 1
        "Select" -> 2
        "Text" -> 3
        "Phone" -> 4
        "Date" -> 5
        "Group" -> 6
        else -> 0
    }
}
