/*
 * Serializable data class of three numeric fields, all defaulting to zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class UserProcessBean(var perfection: Int=0,var logId:Long=0,var seeMaxCoverNum:Int=0):Serializable
