/*
 * Holds the address of the mic rules page, empty by default.
 */
package com.galravan.kaco.common.bean.beans

data class MicroSettingInfo(var micRuleUrl: String = "")
