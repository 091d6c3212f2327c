/*
 * Data class pairing a cover picture with a program id, where equality and hashing use only
 * programId.
 */
package com.galravan.kaco.common.bean.beans

data class SwitchBean(var coverPic: String = "",
                      var programId: Long = 0L) {
    /**
     * Two beans with the same programId but different coverPic compare equal, so a set or map
     * keeps only one.
     */
    override fun equals(other: Any?): Boolean {
        return other is SwitchBean && programId == other.programId
    }

    override fun hashCode(): Int {
        return programId.hashCode()
    }
}
