/*
 * Mutable participant fields, with identity resting on programId alone.
 */
package com.galravan.kaco.common.bean.beans

class Participator(
    var anchorId: Int = 0,
    var nickname: String = "",
    var headPic: String = "",
    var giftPic: String? = null,
    var status: String = "",
    var programId: Long = 0,
    var score: Int = 0
) {
    /**
     * Two participators are equal whenever their programIds match, even if score or status differ.
     * hashCode agrees, so a set keeps only one per programId.
     */
    override fun equals(other: Any?) =
        (other as? Participator)?.let { programId == it.programId } ?: false
    override fun hashCode() = programId.hashCode()
}
