/*
 * Serializable tag value whose equality and hash rest on tagId alone.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 标签值
 */
data class UserTagBean(
        var like: Boolean = false,//是否关注
        var likeCnt: Int = 0,//关注数量
        var parentTagId: Int = 0,
        var tagIcon: String = "",
        var tagId: Int = 0,
        var tagName: String = "",
        var tagPic: String = "",
        var mark: String = "",

        var praiseNum: Long = 0L,
        var picNum: Int = 0//图片数量

) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != UserTagBean::class.java) return false

        other as UserTagBean

        // Only tagId is compared, so beans sharing a tagId but differing in name, counts or like
        // flag count as equal.
        if (tagId != other.tagId) return false

        return true
    }

    override fun hashCode(): Int {
        // Returning tagId keeps hashing consistent with equals.
        return tagId
    }
}
