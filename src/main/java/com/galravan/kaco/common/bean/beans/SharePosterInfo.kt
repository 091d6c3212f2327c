/*
 * Pairs an invite code with its share posters, both empty by default.
 */
package com.galravan.kaco.common.bean.beans

data class SharePosterInfo(
        var inviteCode: String = "",
        var posterList: List<SharePoster> = arrayListOf()
)
