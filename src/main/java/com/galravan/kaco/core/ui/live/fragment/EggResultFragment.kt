/*
 * Shows an egg-hit prize summary in a dialog. The result passed to newInstance travels through the
 * arguments bundle, and initViews first clears the prize view and wires both close buttons. Then,
 * if a result is present, it fills the worth label and the prize grid and widens the panel to fit
 * the screen. The grid's column count depends on how many prizes there are, and the adapter is
 * told the computed item width.
 */
package com.galravan.kaco.core.ui.live.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.AwardGood
import com.galravan.kaco.common.bean.beans.EggHitSumResult
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.EggResultAdapter
import com.luck.picture.lib.tools.ScreenUtils
import kotlinx.android.synthetic.main.fragment_eggresult.*

@Route(path = "/core/fragment/EggResultFragment")
class EggResultFragment : BaseDialogFragment() {


    // One adapter for the whole fragment: resetPrizeView and setupPrizeGrid both feed it, and
    // initViews passes it the item width.
    private val prizeAdapter = EggResultAdapter()

    companion object {
        fun newInstance(bean: EggHitSumResult): EggResultFragment {
            val fragment = EggResultFragment()
            val bundle = Bundle()
            // This key must match the one read back in initViews.
            bundle.putSerializable("EggHitSumResult", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_eggresult
    }


    private fun bindClickListeners() {
        // Both the confirm text and the close icon do nothing but dismiss the dialog.
        tv_certain.onClickNew {
            dismiss()
        }
        iv_close.onClickNew {
            dismiss()
        }
    }

    private fun setupPrizeGrid(list: List<AwardGood>) {
        // One prize gets one column with no spacing, two to four get two columns, and zero or five
        // and more get three; seven prizes fill three rows of up to three.
        when (list.size) {
            2, 3, 4 -> {
                recyclerView_prize.layoutManager = GridLayoutManager(context, 2)
                recyclerView_prize.addItemDecoration(GridLayoutSpaceItemDecoration2(dp2px(8)))
            }
            1 -> {
                recyclerView_prize.layoutManager = GridLayoutManager(context, 1)
            }
            else -> {
                recyclerView_prize.layoutManager = GridLayoutManager(context, 3)
                recyclerView_prize.addItemDecoration(GridLayoutSpaceItemDecoration2(dp2px(8)))
            }
        }
        recyclerView_prize.adapter = prizeAdapter
        prizeAdapter.setList(list)
    }

    private fun resetPrizeView() {
        // Scroll to the top only when there are rows, then hide the worth label and empty the list
        // so nothing from an earlier result shows.
        if (prizeAdapter.itemCount > 0) {
            recyclerView_prize.scrollToPosition(0)
        }
        tv_mengdou.hide()
        prizeAdapter.setList(null)
    }

    private fun showPrizeResult(result: EggHitSumResult) {
        tv_mengdou.show()
        val prizeBeans = result.prizeBeans
        // prizeBeans fills the placeholder of the worth string resource.
        tv_mengdou.text = getString(R.string.worth, prizeBeans)
        setupPrizeGrid(result.prizeList)
    }



    override fun initViews() {
        // Reset runs before the arguments are read, so a missing or differently typed result (as?
        // yields null) leaves the dialog empty with the label hidden.
        resetPrizeView()
        bindClickListeners()
        val eggHitSumResult = arguments?.getSerializable("EggHitSumResult") as? EggHitSumResult
        if (eggHitSumResult != null) {
            showPrizeResult(eggHitSumResult)
            // Size the prize panel relative to the screen width and split it into three item columns
            val conGiftWidth = (ScreenUtils.getScreenWidth(requireContext()) - dp2px(16)) * 252 / 359
            val itemWidth = (conGiftWidth - dp2px(36)) / 3
            prizeAdapter.onLayoutChanged(itemWidth)
            // Reassigning layoutParams is what makes the view request a new layout with the new
            // width.
            val layoutParams = con_gift.layoutParams
            layoutParams.width = conGiftWidth
            con_gift.layoutParams = layoutParams
        }
    }

    override fun setWindowAnimations() {
        // The dialog can still be null here, in which case no animation is set.
        dialog?.window?.setWindowAnimations(R.style.dialog_game_result_style)
    }

    override fun configDialog() {
        setDialogSize(17, 8, -2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
