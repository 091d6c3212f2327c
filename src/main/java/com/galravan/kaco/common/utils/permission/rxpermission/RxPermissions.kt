package com.galravan.kaco.common.utils.permission.rxpermission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.galravan.kaco.common.utils.permission.data.PermissionRequest
import com.galravan.kaco.common.utils.permission.data.PermissionsHelper
import io.reactivex.rxjava3.core.Observable

/**
 * 运行时权限申请，结果以 Observable 给出。The system dialog answers through the activity's
 * onRequestPermissionsResult, which BaseActivity hands to PermissionsHelper.
 */
class RxPermissions(private val activity: Activity) {

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for all the permissions and emits one combined result: granted only when every one
     * is granted; shouldShowRequestPermissionRationale when a denied one may still be asked again.
     * Already granted permissions give the result at once, without a dialog.
     */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> {
        val names = permissions.joinToString(", ")
        if (permissions.all { isGranted(it) }) {
            return Observable.just(Permission(names, true))
        }
        return Observable.create { emitter ->
            val request = PermissionRequest(arrayOf(*permissions), PermissionsHelper.newRequestCode()) { granted, _ ->
                val denied = permissions.filterNot { it in granted }
                val rationale = denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                emitter.onNext(Permission(names, denied.isEmpty(), denied.isNotEmpty() && rationale))
                emitter.onComplete()
            }
            PermissionsHelper.register(request)
            ActivityCompat.requestPermissions(activity, request.permissionsRequest, request.requestCode)
        }
    }
}
