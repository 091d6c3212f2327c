/*
 * Serializable bundle of optional extras; each object field defaults to null and words to an empty
 * list.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class EnterExt(
    var experienceSms: ExperienceSms? = null,
    var words: List<SingleWord> = emptyList(),
    var firstRecharge: FirstRechargeInfo? = null,
    var headlineInfo: HeaderInfo? = null,
    var experienceGuard: ExperienceGuard? = null,
    var themeRoomVO: ThemeRoomVO? = null
) : Serializable
