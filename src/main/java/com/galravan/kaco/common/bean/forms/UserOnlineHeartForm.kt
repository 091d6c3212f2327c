/*
 * Nullable program and online ids, plus a backGround flag kept as the string "False" by default.
 */
package com.galravan.kaco.common.bean.forms

class UserOnlineHeartForm(
        var programId: Long? = null,
        var onlineId: String? = null,
        var backGround: String = "False"
) {
}
