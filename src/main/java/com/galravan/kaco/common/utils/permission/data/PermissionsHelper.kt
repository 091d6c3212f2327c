/*
 * Request codes come from a counter cycling 0x3A00..0x3AFF, and each registered request is removed
 * when its result arrives, so its callback runs at most once.
 */
package com.galravan.kaco.common.utils.permission.data

/**
 * 权限申请结果的分发：BaseActivity.onRequestPermissionsResult 把结果交给 [result]，
 * 由请求码找到登记过的 [PermissionRequest] 并回调一次。
 */
object PermissionsHelper {
    private const val FIRST_CODE = 0x3A00
    private const val LAST_CODE = 0x3AFF

    private val pending = HashMap<Int, PermissionRequest>()
    private var nextCode = FIRST_CODE

    /** A fresh request code (below 0x10000, as FragmentActivity requires). */
    @Synchronized
    fun newRequestCode(): Int {
        val code = nextCode
        // For example, after 0x3AFF the next code is 0x3A00 again; registering a code still
        // pending replaces the older request.
        nextCode = if (nextCode >= LAST_CODE) FIRST_CODE else nextCode + 1
        return code
    }

    @Synchronized
    fun register(request: PermissionRequest) {
        pending[request.requestCode] = request
    }

    /** Results for a code nobody registered are ignored. */
    fun result(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Removed under the lock, so a repeated result for the same code finds nothing and
        // returns.
        val request = synchronized(this) { pending.remove(requestCode) } ?: return
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        for (i in permissions.indices) {
            // A permission with no matching entry in grantResults, such as an empty array from an
            // interrupted request, counts as denied.
            if (i < grantResults.size && grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i])
            } else {
                denied.add(permissions[i])
            }
        }
        // The callback runs outside the lock, on the thread that called result.
        request.onResult(granted, denied)
    }
}
