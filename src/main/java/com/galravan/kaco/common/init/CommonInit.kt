package com.galravan.kaco.common.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.galravan.kaco.common.BuildConfig
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.utils.JsonUtil
import com.tencent.mmkv.MMKV
import io.rong.imlib.RongIMClient
import java.lang.ref.WeakReference

/**
 * common 模块的初始化入口与全局持有者：Application、当前页面、接口地址。
 * Both `CommonInit.instance` and `CommonInit.getInstance()` are used by callers.
 */
class CommonInit private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance: CommonInit by lazy { CommonInit() }

        @JvmStatic
        fun getInstance(): CommonInit = instance
    }

    private var application: Application? = null
    private var currentActivityRef: WeakReference<Activity>? = null
    private var mainActivityRef: WeakReference<Activity>? = null

    /**
     * The Application given to [initWithCoroutines]; reading it earlier throws.
     */
    @get:JvmName("app")
    val app: Application
        get() = application ?: throw IllegalStateException("CommonInit.initWithCoroutines has not run")

    fun getApp(): Application = app

    val context: Context
        get() = app

    /**
     * 接口地址：环境配置页存在 MMKV 的 "url"，没有时用正式环境。
     */
    val baseUrl: String
        get() = MMKV.defaultMMKV().decodeString("url", BuildConfig.SERVICE_BASE_URL_PRODUCT)
            ?: BuildConfig.SERVICE_BASE_URL_PRODUCT

    /**
     * The main screen sets itself here; held weakly so a finished screen can be collected.
     */
    var mainActivity: Activity?
        get() = mainActivityRef?.get()
        set(value) {
            mainActivityRef = value?.let { WeakReference(it) }
        }

    /**
     * The most recently resumed activity that is not yet destroyed.
     */
    @get:JvmName("currentActivity")
    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    fun getCurrentActivity(): Activity? = currentActivity

    /** True when the app runs embedded as an SDK in another host app. */
    var inSDK: Boolean = false

    /**
     * Keeps the application, starts MMKV (baseUrl reads it), JSON, routing, images and the IM
     * client, and tracks the current activity. A second call does nothing.
     */
    suspend fun initWithCoroutines(application: Application) {
        if (this.application != null) return
        this.application = application
        MMKV.initialize(application)
        JsonUtil.configure()
        initRouter(application)
        // Fresco's Java pipeline: no native memory chunks or transcoder
        Fresco.initialize(
            application, ImagePipelineConfig.newBuilder(application)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false
        )
        RongIMClient.init(application, BuildConfig.RONGYUN_APP_KEY_PRODUCT)
        // 直播预览、推流和通话都用同一个 RTC 引擎；通话 ViewModel 一创建就注册来电通知
        AgoraManager.initAgora(application)
        KacoViewModelManager.phoneCallViewModel
        application.registerActivityLifecycleCallbacks(ActivityTracker())
    }

    /**
     * ARouter finds its generated route tables by scanning the installed dex files, or else reads
     * the table names it cached for this app version; the tables are named here into that cache.
     */
    private fun initRouter(application: Application) {
        val tables = listOf("Root\$\$app", "Providers\$\$app", "Interceptors\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")
            .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }
            .filter { runCatching { Class.forName(it) }.isSuccess }
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(application)
    }

    private inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivityRef = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            currentActivityRef = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivityRef?.get() === activity) currentActivityRef = null
            if (mainActivityRef?.get() === activity) mainActivityRef = null
        }
    }
}
