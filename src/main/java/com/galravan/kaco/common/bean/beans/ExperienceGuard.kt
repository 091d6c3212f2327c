/*
 * A serializable data class of status, popup flag, countdown and description fields, where every
 * property defaults to an empty string, false or zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class ExperienceGuard(var status: String = "",
                           var autoPopup: Boolean = false,
                           var experienceCountDown: Long = 0L,
                           var tips: String = "",
                           var descUrl: String = "",
                           var descTitle: String = "") : Serializable
