/*
 * Serializable holder of a gift id whose prodType defaults to "Gift".
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class GiftRuleForm(var giftId: Long,var prodType:String="Gift") : Serializable
