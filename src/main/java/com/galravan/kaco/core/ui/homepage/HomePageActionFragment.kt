package com.galravan.kaco.core.ui.homepage

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.core.R
import com.galravan.kaco.core.viewmodel.HomePageViewModel

/**
 * 他人主页“更多”的底部操作：拉黑（已拉黑时为解除拉黑）、举报、取消。
 * 选择结果写进主页的 HomePageViewModel.actionData，由 HomePageActivity 处理。
 */
class HomePageActionFragment : BaseDialogFragment() {

    private val viewModel: HomePageViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_home_page_action

    override fun initViews() {
        val tvBlack = rootView.findViewById<TextView>(R.id.tv_black)
        tvBlack.text = if (viewModel.blackData.value == "True") {
            getString(R.string.core_action_unblock)
        } else {
            getString(R.string.str_block)
        }
        tvBlack.onClickNew {
            dismiss()
            viewModel.actionData.value = HomePageViewModel.actionBlack
        }
        rootView.findViewById<TextView>(R.id.tv_report).onClickNew {
            dismiss()
            viewModel.actionData.value = HomePageViewModel.actionReport
        }
        rootView.findViewById<TextView>(R.id.tv_cancel).onClickNew {
            dismiss()
        }
    }

    override fun configDialog() {
        setDialogSize(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, 0)
    }
}
