/*
 * Carries a nullable offset, null by default, and a program id that defaults to zero.
 */
package com.galravan.kaco.common.bean.forms

class LiveFollowForm(
    var offset: Int? = null,
    var programId: Long = 0
)
