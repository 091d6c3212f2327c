/*
 * Event carrying a guard month count, defaulting to one, and user details.
 */
package com.galravan.kaco.common.bean.beans

class OpenGuardEvent(val months:Int = 1,var nickname:String = "",var userId: Long = 0 ,var headPic: String = "")
