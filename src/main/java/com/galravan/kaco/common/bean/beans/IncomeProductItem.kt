/*
 * One name and value pair, both strings, listed in IncomeInfo.itemList.
 */
package com.galravan.kaco.common.bean.beans

data class IncomeProductItem(
	var itemName: String = "",
	var itemValue: String = ""
)
