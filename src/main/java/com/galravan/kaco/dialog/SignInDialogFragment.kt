/*
 * A daily sign-in dialog, reachable by its ARouter path. It asks SignInViewModel for sign-in info
 * and fills a four-column grid with the award set. The action button either signs in or, once
 * today's sign-in is done, closes and opens "CallExpCard" through AppHelper. When award info
 * arrives, a success popup is shown and this dialog closes.
 */
package com.galravan.kaco.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.adapter.SignInAdapter
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.SignInResultBean
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.viewmodel.SignInViewModel
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.layout_sign_in.*

@Route(path = "/app/fragment/SignInDialogFragment")
class SignInDialogFragment : BaseDialogFragment() {

    private val viewModel by viewModels<SignInViewModel>()
    private val adapter by lazy { SignInAdapter() }

    override fun configDialog() {
        setDialogSize(17, 28)
    }

    override fun initViews() {
        iv_popup_close.onClickNew {
            dismiss()
        }
        sign_recycler.layoutManager = GridLayoutManager(requireContext(), 4)
        // Adds 8dp of spacing between the grid cells.
        sign_recycler.addItemDecoration(GridLayoutSpaceItemDecoration2(dp2px(8)))
        sign_recycler.adapter = adapter
        viewModel.querySignInInfo()
        // Each emission refills the list, relabels the button and replaces its click handler, so a
        // click always acts on the latest signInToday value.
        viewModel.signInLiveData.observe(this) {
            adapter.setList(it.awardSet)
            sign_action.text = getString(if (it.signInToday) R.string.str_sign_in_complete else R.string.str_sign_in_now)
            sign_action.onClickNew { _ ->
                if (!it.signInToday) {
                    viewModel.signInClick(false)
                } else {
                    dismiss()
                    AppHelper.openTouch("CallExpCard")

                }
            }
        }
        viewModel.awardInfoLiveData.observe(this) {
            // A null award is ignored. The popup is built on the hosting activity rather than on
            // this dialog, so dismissing the dialog right after does not take the popup with it.
            it?.let { it2 ->
                showSuccessPopup(it2.awardPic, it2.num)
                dismiss()
            }
        }
    }

    private fun showSuccessPopup(awardPic: String, num: Int) {
        XPopup.Builder(activity).asCustom(
            SignInSuccessDialog(requireContext(), awardPic, num)
        ).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_sign_in
    }

    override fun order() = 20
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The fragment gets an empty argument bundle; its data comes from querySignInInfo in
         * initViews.
         */
        fun newInstance(bean: SignInResultBean) =
            SignInDialogFragment().also {
            it.arguments = Bundle()
        }
    }
}
