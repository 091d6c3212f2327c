/*
 * Holds a friend id, a call type and a source type, plus an optional inviteId and bizId that are
 * null by default.
 */
package com.galravan.kaco.common.bean.forms

class CreateCommunicationForm(
        var friendId: Long,
        var callType: String,
        var sourceType: String,
        var inviteId: String? = null,
        var bizId: String? = null
) {
}
