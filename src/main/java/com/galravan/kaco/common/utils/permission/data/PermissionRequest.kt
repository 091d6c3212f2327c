package com.galravan.kaco.common.utils.permission.data

/**
 * 一次权限申请：要申请的权限、请求码，以及结果回调（已授予的、被拒绝的）。
 */
class PermissionRequest(
    val permissionsRequest: Array<String>,
    val requestCode: Int,
    val onResult: (granted: List<String>, denied: List<String>) -> Unit
)
