/*
 * Holds red packet, user and program ids on top of SessionForm, each left at -1 when not set.
 */
package com.galravan.kaco.common.bean.forms

class UserAndProgramForm(
        var redPacketId: Int = -1,
        var userId: Long = -1L,
        var programId: Long = -1L) : SessionForm() {
}
