package com.galravan.kaco.common.constant

/**
 *
 * 基于type标示用户粉丝、关注或点赞的类型 .
 */
object UserRelationType {
    /**
     * Numeric codes start at one; zero matches none of these types.
     */
    const val FOLLOW_TYPE = 1 //关注类型
    const val FOLLOWER_TYPE = 2 //粉丝类型
    const val LIKE_TYPE = 3 //点赞类型
}
