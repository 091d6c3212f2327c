package com.galravan.kaco.common.utils.permission.rxpermission

/**
 * 一个（或合并后的一组）权限的申请结果。
 * shouldShowRequestPermissionRationale: denied, but the system may still ask again (not "never ask again").
 */
data class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean = false
)
