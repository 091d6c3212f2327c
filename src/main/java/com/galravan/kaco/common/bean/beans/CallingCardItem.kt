/*
 * One calling card record: log id, amount, type name and date string.
 */
package com.galravan.kaco.common.bean.beans

data class CallingCardItem(var logId:String="",var amount:Int=0,var typeName:String="",var dateStr:String="")
