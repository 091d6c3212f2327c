/*
 * Scopes a ViewModel, created from the subclass's type argument, to this fragment. It observes
 * loadState for each view's lifetime, and by default shows the waiting dialog while loading and
 * hides it otherwise.
 */
package com.galravan.kaco.common.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.commonviewmodel.BaseViewModel

/**
 * 带 ViewModel 的 Fragment，ViewModel 由泛型参数创建，作用域为本 Fragment。
 * 子类用 mViewModel 或 getMViewModel() 取得它。
 */
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {

    /**
     * The getter is renamed because its default JVM name would clash with the explicit
     * getMViewModel function.
     */
    @get:JvmName("viewModelInstance")
    protected val mViewModel: VM by lazy {
        ViewModelProvider(this).get(findViewModelClass<VM>(this))
    }

    protected fun getMViewModel(): VM = mViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to the view lifecycle means one observer per view, removed again when
        // the view is destroyed.
        mViewModel.loadState.observe(viewLifecycleOwner, Observer<NetState> { state ->
            state?.let { showLoadState(it) }
        })
    }

    /**
     * 默认：加载中显示等待框，其余状态关闭
     */
    open fun showLoadState(state: NetState) {
        if (state.state == NetStateType.LOADING) {
            showWaiting()
        } else {
            hideWaiting()
        }
    }
}
