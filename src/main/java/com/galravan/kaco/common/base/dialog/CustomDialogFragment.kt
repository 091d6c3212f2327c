/*
 * newInstance puts the builder in a plain field. The base class then calls back into it:
 * layoutContent supplies the layout, preShow runs as configDialog on each onStart, and doAction
 * runs as initViews with the inflated view. If the builder is missing after recreation, the dialog
 * dismisses itself.
 */
package com.galravan.kaco.common.base.dialog

import android.os.Bundle
import android.view.View
import com.galravan.kaco.common.base.BaseDialogFragment

/**
 * 由 FDBuilder 描述的弹窗：layoutContent 给布局，preShow 在窗口显示前设置大小和属性，
 * doAction 在布局加载后绑定内容。
 * Builder 里是函数，不能放进 arguments，进程重建后没有 Builder 的弹窗直接关闭。
 */
class CustomDialogFragment : BaseDialogFragment() {

    class FDBuilder(
        val layoutContent: () -> Int,
        val preShow: ((dialog: CustomDialogFragment) -> Unit)? = null,
        val doAction: ((dialog: CustomDialogFragment, contentView: View) -> Unit)? = null
    )

    private var builder: FDBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses state-loss dismissal because this can run during restore.
        if (builder == null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * With no builder this gives 0, so the base class inflates nothing.
     */
    override fun getLayoutId(): Int = builder?.layoutContent?.invoke() ?: 0

    override fun initViews() {
        // rootView is set here, since initViews only runs when a view was inflated.
        builder?.doAction?.invoke(this, rootView)
    }

    override fun configDialog() {
        builder?.preShow?.invoke(this)
    }

    companion object {
        fun newInstance(builder: FDBuilder): CustomDialogFragment {
            val fragment = CustomDialogFragment()
            fragment.builder = builder
            return fragment
        }
    }
}
