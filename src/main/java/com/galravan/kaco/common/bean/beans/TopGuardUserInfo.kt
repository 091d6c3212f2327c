/*
 * Mutable record of user, count, day and gift fields; every default is zero or empty, so Kotlin
 * also generates a no-argument constructor.
 */
package com.galravan.kaco.common.bean.beans

data class TopGuardUserInfo(var headPic: String = "", var needNum: Int = 0, var nickname: String = "",
                             var surplusDays: Int = 0, var userId: Long = 0, var action: String = "",
                             var needBeans: Long = 0, var giftPic: String = "", var unitDays: Int = 0,
                             var hideGuard: String = "")
