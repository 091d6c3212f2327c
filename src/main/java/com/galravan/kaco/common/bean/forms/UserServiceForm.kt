/*
 * Serializable bundle of a service code, ids, nickname, seconds and reason, where numbers default
 * to -1 and strings to empty.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class UserServiceForm(
        var serviceCode: String = "",
        var programId: Long = -1L,
        var userId: Long = -1L,
        var nickname: String = "",
        var targetuserId: Long = -1L,
        var seconds: Int = -1,
        var reason:String="") : Serializable{
}
