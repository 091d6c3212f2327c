/*
 * Manager item plus device and manage type; the generated equality compares only these six
 * constructor fields.
 */
package com.galravan.kaco.common.bean.beans

data class ManagerInfo(var itemKey: String = "", var itemName: String = "", var itemValue: String = "", var deviceUuid: String = "",
                       var mangeType: String = "", var mangeTypeDesc: String = ""):Option()
