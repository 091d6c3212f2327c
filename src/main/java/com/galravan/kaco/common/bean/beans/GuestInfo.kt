/*
 * Serializable record of a guest's programme name, id, head picture and host flag, identified by
 * programId alone.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class GuestInfo(
        var programName: String = "",
        var programId: Long = 0L,
        var headPic: String = "",
        var host: Boolean = false) : Serializable {
    /**
     * Replaces the generated data-class equality, so two guests with the same programId but
     * different names, pictures or host flags are equal and hash the same in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return other is GuestInfo && other.programId == programId
    }

    override fun hashCode(): Int {
        return programId.hashCode()
    }
}
