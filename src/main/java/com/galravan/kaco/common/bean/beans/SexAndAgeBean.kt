/*
 * Mutable age and sex holder, sizes defaulting to 10F, 30, 15.
 */
package com.galravan.kaco.common.bean.beans

data class SexAndAgeBean(var age:Int=0,var sex:String="",var textSize:Float= 10F,var width:Int=30,var height:Int= 15)
