package com.galravan.kaco.common.interfaces.routerservice

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * App 模块向 common 提供的服务，路由 "/app/service/AppCommonService"。
 * common 里拿不到实现时(路由不存在)调用方直接跳过。
 */
interface AppCommonService : IProvider {

    /**
     * 上报未捕获或被吞掉的异常
     */
    fun crashCallBack(throwable: Throwable)

    /**
     * BaseActivity.onActivityResult 转发过来的结果
     */
    fun activityResultCallBack(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 页面 onResume(resume = true) / onPause(resume = false) 时的统计回调
     */
    fun umengCallBack(resume: Boolean, activity: Activity)
}
