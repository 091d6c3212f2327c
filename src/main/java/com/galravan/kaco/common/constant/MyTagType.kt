package com.galravan.kaco.common.constant

/**
 * desc : 我的标签类型
 */
object MyTagType {
    /**
     * Values are capitalised, unlike the upper-case constant names.
     */
    const val LIKE = "Like" //兴趣
    const val AUTH = "Auth"
}
