/*
 * Groups ManagerInfo entries under a type code and description, defaulting empty.
 */
package com.galravan.kaco.common.bean.beans

data class ManagerOptionInfo(
    var manageOptions: ArrayList<ManagerInfo> = arrayListOf(),
    var mangeType: String = "",
    var mangeTypeDesc: String = ""

) : Option()
