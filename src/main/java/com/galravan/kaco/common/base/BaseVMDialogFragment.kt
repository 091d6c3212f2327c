/*
 * Creates its ViewModel from the type argument, scoped to this dialog. It observes loadState while
 * the view exists; showLoadState ignores it unless overridden.
 */
package com.galravan.kaco.common.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.commonviewmodel.BaseViewModel

/**
 * 带 ViewModel 的弹窗，ViewModel 由泛型参数创建，作用域为本弹窗。
 */
abstract class BaseVMDialogFragment<VM : BaseViewModel> : BaseDialogFragment() {

    protected val mViewModel: VM by lazy {
        ViewModelProvider(this).get(findViewModelClass<VM>(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner removes the observer when the view is destroyed and adds a fresh one
        // each time the view is created.
        mViewModel.loadState.observe(viewLifecycleOwner, Observer<NetState> { state ->
            state?.let { showLoadState(it) }
        })
    }

    /**
     * 网络状态回调，默认不处理
     */
    open fun showLoadState(state: NetState) {
    }
}
