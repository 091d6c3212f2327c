/*
 * Holds one process-wide instance of each of several view models, each built with the application
 * from CommonInit, plus a shared mutable list of strings. kacoViewModel is created when this
 * object first initializes; the others are created by lazy on first read. CommonInit must
 * therefore supply its app before anything here is touched. The get functions return the same
 * instances as the properties.
 */
package com.galravan.kaco.common.manager

import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.viewmodel.KacoViewModel
import com.galravan.kaco.common.viewmodel.LoginHeaderViewModel
import com.galravan.kaco.common.viewmodel.PhoneCallPrepositionViewModel
import com.galravan.kaco.common.viewmodel.PhoneCallViewModel
import com.galravan.kaco.common.viewmodel.PublishViewModel

/**
 * @Description：统一管理VIewModel
 */
object KacoViewModelManager {

    /**
     * Built eagerly, so merely loading this object needs the app to be available.
     */
    @get:JvmName("kacoViewModelValue")
    val kacoViewModel: KacoViewModel = KacoViewModel(CommonInit.instance.getApp())

    @get:JvmName("phoneCallViewModelValue")
    val phoneCallViewModel : PhoneCallViewModel by lazy {
        PhoneCallViewModel(CommonInit.instance.getApp())
    }
    @get:JvmName("publishViewModelValue")
    val publishViewModel : PublishViewModel by lazy {
        // ready() runs once, right after construction, before any caller receives the instance.
        PublishViewModel(CommonInit.instance.getApp()).apply { ready() }
    }

    /**
     * Has no renamed getter and no matching get function.
     */
    val loginHeaderViewModel : LoginHeaderViewModel by lazy {
        LoginHeaderViewModel(CommonInit.instance.getApp())
    }

    @get:JvmName("phoneCallPrepositionViewModelValue")
    val phoneCallPrepositionViewModel : PhoneCallPrepositionViewModel by lazy {
        PhoneCallPrepositionViewModel(CommonInit.instance.getApp())
    }

    // 黑名单列表
    var blockList: MutableList<String> = mutableListOf()

    // Callers use the getter form as well as the property form; the property getters carry other
    // JVM names so both can exist.
    fun getKacoViewModel(): KacoViewModel = kacoViewModel

    fun getPhoneCallViewModel(): PhoneCallViewModel = phoneCallViewModel

    fun getPublishViewModel(): PublishViewModel = publishViewModel

    fun getPhoneCallPrepositionViewModel(): PhoneCallPrepositionViewModel = phoneCallPrepositionViewModel

}
