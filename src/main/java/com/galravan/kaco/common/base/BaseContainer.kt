package com.galravan.kaco.common.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.galravan.kaco.common.R
import com.galravan.kaco.common.widgets.HeaderPageView
import org.greenrobot.eventbus.EventBus

/**
 * 页面容器的公共约定（BaseActivity、BaseFragment 实现）。
 *
 * 子类写法有两种：`override val layoutId` 或 `override fun getLayoutId()`，
 * `isRegisterEventBus` 同理。两种写法在这里都声明，并各自改了 JVM 名字，
 * 这样两种覆盖都能编译，读取属性（layoutId / isRegisterEventBus）都会拿到子类的值。
 * 两个都不覆盖时 layoutId 为 0，BaseActivity/BaseFragment 会报错。
 * getHeaderActionView()、getMContext() 是 headerActionView、mContext 的函数写法，
 * 同样改了 JVM 名字，不和 BaseActivity 里属性的 getter 冲突。
 */
@Suppress("INAPPLICABLE_JVM_NAME")
interface BaseContainer {

    /** 子类的布局 */
    @get:JvmName("containerLayoutId")
    val layoutId: Int
        get() = getLayoutId()

    @JvmName("containerLayoutIdFun")
    fun getLayoutId(): Int = 0

    /** 是否注册 EventBus */
    @get:JvmName("containerRegisterEventBus")
    val isRegisterEventBus: Boolean
        get() = isRegisterEventBus()

    @JvmName("containerRegisterEventBusFun")
    fun isRegisterEventBus(): Boolean = false

    /** 页面的标题栏（layout_base_activity 里的 header_page） */
    @JvmName("containerHeaderActionView")
    fun getHeaderActionView(): HeaderPageView {
        return hostActivity().findViewById<HeaderPageView?>(R.id.header_page)
            ?: throw IllegalStateException("页面没有 header_page")
    }

    /** 页面所在的 Activity */
    @JvmName("containerContext")
    fun getMContext(): Activity = hostActivity()

    private fun hostActivity(): Activity = when (this) {
        is Activity -> this
        is Fragment -> requireActivity()
        else -> throw IllegalStateException("${javaClass.name} 不是 Activity 或 Fragment")
    }

    /** 布局加载完成后初始化控件 */
    fun initViews(rootView: View, savedInstanceState: Bundle?)

    /** 初始化控件事件，在 initViews 之后调用 */
    fun initEvents(rootView: View) {
    }

    /** isRegisterEventBus 为 true 时注册到 EventBus */
    fun registerSelfAsEventHandler() {
        if (isRegisterEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterSelfAsEventHandler() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /** 页面销毁时调用，子类在这里释放资源 */
    fun onViewDestroy() {
    }
}
