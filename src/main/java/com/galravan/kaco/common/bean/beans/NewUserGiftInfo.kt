/*
 * Serializable data holder whose three properties are nullable and default to null.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class NewUserGiftInfo(var count:Int? = null,var pic:String? = null,var awardName:String? = null):Serializable
