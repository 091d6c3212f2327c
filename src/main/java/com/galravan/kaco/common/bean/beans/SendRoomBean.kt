/*
 * Serializable pair of a Long and room info, both defaulted.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SendRoomBean(var beans:Long=0,var sendRoomInfo:SendRoomInfo=SendRoomInfo()):Serializable
