package com.galravan.kaco.common.constant

/**
 * 用户类型 .
 */
object UserType {
    /**
     * Each value is exactly its constant name, including the capital letter.
     */
    const val Viewer = "Viewer"//观察者
    const val Customer = "Customer"//购买者
    const val Anchor = "Anchor"//主播
    const val Manager = "Manager"//管理员
    const val Visitor = "Visitor"//游客
}
