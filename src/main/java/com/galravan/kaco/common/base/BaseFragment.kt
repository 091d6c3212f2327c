/*
 * Inflates the layout from BaseContainer and throws if none is set. It then runs initViews,
 * initEvents and EventBus registration in that order. A lazyLoaded flag makes lazyLoadData run
 * once per view, whether visibility comes from onResume or from onHiddenChanged. The flag is reset
 * in onDestroyView. Waiting dialogs go to a BaseActivity host when there is one; otherwise the
 * fragment uses its own LoadingDialog.
 */
package com.galravan.kaco.common.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galravan.kaco.common.base.dialog.LoadingDialog

/**
 * Fragment 基类：加载 layoutId，视图创建后依次调用 initViews、initEvents，
 * 按 isRegisterEventBus 注册 EventBus；第一次可见（resume 且未隐藏）时调用一次 lazyLoadData，
 * 视图重建后会再调用一次。
 */
abstract class BaseFragment : Fragment(), BaseContainer {

    /**
     * requireActivity throws when the fragment is not attached, so mContext is only valid while
     * attached.
     */
    protected val mContext: Activity
        get() = requireActivity()

    private var lazyLoaded = false

    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = layoutId
        if (layoutId <= 0) {
            // A missing layout is treated as a programming error and stops the screen at once.
            throw NotImplementedError("fragment没有设置有效的layout")
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, savedInstanceState)
        initEvents(view)
        registerSelfAsEventHandler()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment can still be resumed, so loading waits until it is also shown.
        if (!isHidden) {
            tryLazyLoad()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This covers the show/hide switch case, where the fragment is already resumed when it
        // becomes visible.
        if (!hidden && isResumed) {
            tryLazyLoad()
        }
    }

    private fun tryLazyLoad() {
        // The flag is set before the call, so a second trigger during lazyLoadData does not load
        // again; the view check skips loading when no view exists.
        if (!lazyLoaded && view != null) {
            lazyLoaded = true
            lazyLoadData()
        }
    }

    /**
     * 第一次可见时加载数据
     */
    open fun lazyLoadData() {
    }

    open fun showWaiting() {
        val host = activity ?: return
        if (host is BaseActivity) {
            host.showWaiting()
        } else {
            // The dialog is created once and reused on later calls.
            val dialog = mLoadingDialog ?: LoadingDialog(host).also { mLoadingDialog = it }
            if (!dialog.isShowing) {
                dialog.showDialog()
            }
        }
    }

    open fun hideWaiting() {
        val host = activity
        if (host is BaseActivity) {
            host.hideWaiting()
        }
        // Both dialogs are closed, in case this one was shown while the host was not a
        // BaseActivity.
        mLoadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        unregisterSelfAsEventHandler()
        onViewDestroy()
        // The reset lets a rebuilt view load its data again on its next first visible moment.
        lazyLoaded = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
        super.onDestroy()
    }
}
