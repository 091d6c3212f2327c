/*
 * Serializable pay option with name, value, first letter and a groupFirst flag. As a data class,
 * it compares by value.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class PayType(var itemName: String = "", var itemValue: String = "", var firstLetter: String = "",
                   var groupFirst: Boolean = false): Serializable
