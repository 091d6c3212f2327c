/*
 * Wraps only a program id, defaulting to zero; not Serializable.
 */
package com.galravan.kaco.common.bean.beans

data class ProgramRoomBean(
    /**
     * 直播间Id
     */
    var programId: Long = 0,
)
