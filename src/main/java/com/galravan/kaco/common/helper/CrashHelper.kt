/*
 * Three reportCrash overloads wrap a description, a throwable or both in
 * UnExpectedCrashExceptionForhuanqueApp and pass it to crashCallBack on the AppCommonService that
 * ARouter resolves from its path. If the route yields nothing that is an AppCommonService, the as?
 * cast gives null and the report is dropped without an error.
 */
package com.galravan.kaco.common.helper

import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.interfaces.routerservice.AppCommonService

fun reportCrash(extraDescription: String, thr: Throwable) {
    (ARouter.getInstance().build("/app/service/AppCommonService")
        .navigation() as? AppCommonService)?.crashCallBack(
        UnExpectedCrashExceptionForhuanqueApp(
            extraDescription, thr
        )
    )
}

fun reportCrash(thr: Throwable) {
    (ARouter.getInstance().build("/app/service/AppCommonService")
        .navigation() as? AppCommonService)?.crashCallBack(
        UnExpectedCrashExceptionForhuanqueApp(
            thr
        )
    )
}

fun reportCrash(extraDescription: String) {
    (ARouter.getInstance().build("/app/service/AppCommonService")
        .navigation() as? AppCommonService)?.crashCallBack(
        (UnExpectedCrashExceptionForhuanqueApp(
            extraDescription
        ))
    )
}
