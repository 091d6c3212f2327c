/*
 * Presents a centered, wrap-content first-recharge dialog filled from a FirstRechargeBean. The
 * bean is either passed in the arguments or fetched by FirstRechargeViewModel. initViews hands an
 * argument bean to the view model's LiveData or starts a fetch, then observes that LiveData and
 * sets up a two-column award grid. Each non-null bean goes through initData. initData switches the
 * texts and countdown visibility on whether first recharge is done, fills the grid and binds the
 * action button. newInstance places the optional bean under the BEAN key.
 */
package com.galravan.kaco.common.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.adapter.FirstRechargeAdapter
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.FirstRechargeBean
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.inVisible
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.reportClick
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.viewmodel.FirstRechargeViewModel
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2

class FirstRechargeDialog : BaseDialogFragment() {

    /**
     * A plain instance created on first use with the application from CommonInit. Its
     * firstRechargeBean LiveData is the single source initViews observes.
     */
    private val mViewModel by lazy {
        FirstRechargeViewModel(CommonInit.instance.app)
    }
    private val mAdapter: FirstRechargeAdapter by lazy {
        FirstRechargeAdapter()
    }

    /**
     * Read lazily from the arguments; null when newInstance was called without a bean.
     */
    private val mArgsBean by lazy {
        arguments?.getParcelable<FirstRechargeBean>(IntentParamKey.BEAN.name)
    }

    companion object {
        fun newInstance(bean: FirstRechargeBean? = null): FirstRechargeDialog {
            val args = Bundle()
            val fragment = FirstRechargeDialog()
            // A null bean leaves the bundle empty, which later makes initViews call
            // getFirstRechargeData instead.
            if (bean != null) {
                args.putParcelable(IntentParamKey.BEAN.name, bean)
            }

            fragment.arguments = args
            return fragment
        }
    }


    override fun initViews() {
        // An argument bean is posted straight into the LiveData and no fetch is started. postValue
        // delivers on the main thread later, and the observer registered just below still receives
        // it as the latest value.
        mArgsBean?.let {
            mViewModel.firstRechargeBean.postValue(it)
        }
            ?: mViewModel.getFirstRechargeData()

        mViewModel.firstRechargeBean.observe(this) {
            it?.let { _ ->
                initData(it)
            }
        }
        // Two columns, with 12 dp of spacing converted to pixels by dp2px.
        requireView().findViewById<RecyclerView>(R.id.first_recharge_recycle).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.first_recharge_recycle)
            .addItemDecoration(GridLayoutSpaceItemDecoration2(dp2px(12)))
        requireView().findViewById<RecyclerView>(R.id.first_recharge_recycle).adapter = mAdapter

    }


    /**
     * Runs for every non-null value the LiveData emits. It sets the texts, countdown visibility,
     * grid items and button action from that bean alone.
     */
    private fun initData(bean: FirstRechargeBean) {
        // 已完成首充
        if (bean.firstRechargeSuccess) {
            requireView().findViewById<TextView>(R.id.tv_first_recharge_action).text =
                getString(R.string.str_recharge_ok)
            requireView().findViewById<TextView>(R.id.tv_first_recharge_content).text =
                getString(R.string.str_first_recharge_content_complete)
            requireView().findViewById<TextView>(R.id.tv_first_recharge_countdown).inVisible()
        } else {
            requireView().findViewById<TextView>(R.id.tv_first_recharge_action).text =
                getString(R.string.str_recharge_now)
            requireView().findViewById<TextView>(R.id.tv_first_recharge_content).text =
                getString(R.string.str_first_recharge_content)
            requireView().findViewById<TextView>(R.id.tv_first_recharge_countdown).show()
        }

        // setList replaces the grid's items with the bean's award list instead of appending to
        // them.
        mAdapter.setList(bean.awardList)
        // The countdown text is formatted from ttl in both states, even when the view was made
        // invisible above.
        requireView().findViewById<TextView>(R.id.tv_first_recharge_countdown).text = getString(
            R.string.str_countdown, TimeUtils.countDownTimeDisCountFormat(
                bean.ttl
            )
        )

        requireView().findViewById<TextView>(R.id.tv_first_recharge_action).onClickNew {
            val currentActivity = CommonInit.instance.currentActivity
            // Once first recharge is done, the button only closes the dialog. Otherwise it reports
            // the click, closes, and sends the user on to recharge.
            if (bean.firstRechargeSuccess) {
                dismiss()
            } else {
                reportClick("CLICK_FIRST_RECHARGE")
                dismiss()
                // Beans from a push event open the wallet through openTouch. Other callers get the
                // quick-recharge dialog, unless the current activity's local class name already
                // matches the wallet screen.
                if (bean.isFromPushEvent) {
                    AppHelper.openTouch("my_wallet")
                } else {
                    if (currentActivity?.localClassName != "activity.MyWalletActivity") {
                        DialogManager.showQuickRechargeDialog()
                    }
                }

            }
        }
    }

    override fun order(): Int {
        return 30
    }

    override fun configDialog() {
        setDialogSize(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_first_recharge
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
