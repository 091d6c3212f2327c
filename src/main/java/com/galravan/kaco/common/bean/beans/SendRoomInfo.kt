/*
 * Serializable room details; numbers default to zero, strings to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SendRoomInfo(var coverPic:String="",var heatValue:Long=0,var programId:Long=0,var programName:String="",var title:String=""):Serializable
