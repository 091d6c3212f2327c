/*
 * Plain holder of an amount and a ttl, both zero by default.
 */
package com.galravan.kaco.common.bean.beans

data class CallingCardInfo(var amount:Int=0,var ttl:Long=0)
