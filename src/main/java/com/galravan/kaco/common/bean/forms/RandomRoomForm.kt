/*
 * Holds an optional program id and two optional strings, all null by default.
 */
package com.galravan.kaco.common.bean.forms

class RandomRoomForm(
    var programId: Long? = null,
    var sourceType: String? = null,
    var dataType: String? = null
)
