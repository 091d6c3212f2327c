/*
 * mViewModel is created lazily from the subclass's type argument. The ViewModel is scoped to this
 * activity, so it survives configuration changes. onCreate observes its loadState, which creates
 * it right away, and passes each non-null state to showLoadState.
 */
package com.galravan.kaco.common.base

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.commonviewmodel.BaseViewModel

/**
 * 带 ViewModel 的 Activity，ViewModel 由泛型参数创建，作用域为本 Activity。
 * 网络状态（loadState）交给 showLoadState 处理。
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    protected val mViewModel: VM by lazy {
        // The first read resolves the class by reflection; later reads return the same instance.
        ViewModelProvider(this).get(findViewModelClass<VM>(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the activity as owner stops updates after the activity is destroyed.
        mViewModel.loadState.observe(this, Observer<NetState> { state ->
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
