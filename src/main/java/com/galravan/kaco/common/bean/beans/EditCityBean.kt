/*
 * Serializable city record with province, coordinates kept as strings, and ordering numbers;
 * usable as a picker option.
 */
package com.galravan.kaco.common.bean.beans

import com.contrarywind.interfaces.IPickerViewData as PickerViewData

import java.io.Serializable

data class EditCityBean(
    var city: String = "",
    var cityId: Int = 0,
    var cityOrderNum: Int = 0,
    var cityPinyin: String = "",
    var cityType: String = "",
    var country: String = "",
    var lat: String = "",
    var lng: String = "",
    var province: String = "",
    var provinceOrderNum: Int = 0
) : Serializable, PickerViewData {
    /**
     * The picker shows only the city name, never the province or country.
     */
    override fun getPickerViewText(): String {
        return this.city
    }
}
