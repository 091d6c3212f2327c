/*
 * Centered popup for choosing a match gender filter, with balance, per-gender price and free-use
 * counter filled once from the MatchFilterInfo given at construction. Tapping a row only reports
 * the choice to the selection listener: null for all, "Female" or "Male". The popup does not move
 * its own check marks; they change only through setCurrentSelectGender. The recharge button calls
 * the optional recharge listener, then closes the popup.
 */
package com.galravan.kaco.core.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galravan.kaco.common.bean.beans.MatchFilterInfo
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.core.R
import com.luck.picture.lib.tools.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * Lint is silenced because this view has only a custom constructor, not the standard (Context,
 * AttributeSet) form.
 */
@SuppressLint("ViewConstructor")
class MatchGenderFilterDialog(
    context: Context,
    private val matchFilterInfo: MatchFilterInfo,
    private val rechargeListener: OnRechargeListener?,
    private val mOnFilterConditionSelectListener: OnFilterConditionSelectListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_match_gender_filter
    }

    /**
     * Fixed height of 349dp, converted to pixels for the device density.
     */
    override fun getPopupHeight(): Int {
        return ScreenUtils.dip2px(context, 349F)
    }

    /**
     * Screen width minus a 32dp margin on each side; for example, a 1080px screen at density 3
     * gives 1080 - 96*2 = 888px.
     */
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32F) * 2
    }

    override fun onCreate() {
        // Null stands for "no gender filter".
        findViewById<LinearLayout>(R.id.ll_select_all).onClickNew {
            mOnFilterConditionSelectListener.onGenderSelected(null)
        }

        findViewById<LinearLayout>(R.id.ll_select_female).onClickNew {
            mOnFilterConditionSelectListener.onGenderSelected("Female")
        }

        findViewById<LinearLayout>(R.id.ll_select_male).onClickNew {
            mOnFilterConditionSelectListener.onGenderSelected("Male")
        }

        // Dismiss runs whether or not a recharge listener was supplied.
        findViewById<TextView>(R.id.tv_recharge).onClickNew {
            rechargeListener?.onRecharge()
            dismiss()
        }

        // Prices are filled only here, so the values shown are those read when the popup is
        // created.
        refreshPrices()
    }

    private fun refreshPrices() {
        findViewById<TextView>(R.id.tv_balance).text = matchFilterInfo.beans.toString()

        findViewById<TextView>(R.id.tv_female_price).text = matchFilterInfo.filterBeans.toString()
        // A price below 1 (for example 0) is struck through and the free badge is shown. The else
        // branch resets the paint flags because flags set on a TextView stay until cleared.
        if (matchFilterInfo.filterBeans < 1) {
            findViewById<TextView>(R.id.tv_female_price).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            findViewById<LinearLayout>(R.id.free_price_female).visibility =View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.free_price_female).visibility =View.GONE
            findViewById<TextView>(R.id.tv_female_price).paint.flags =  0
        }

        // The male row mirrors the female row and shows the same filterBeans price.
        findViewById<TextView>(R.id.tv_male_price).text = matchFilterInfo.filterBeans.toString()
        if (matchFilterInfo.filterBeans < 1) {
            findViewById<TextView>(R.id.tv_male_price).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            findViewById<LinearLayout>(R.id.free_price_male).visibility =View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.free_price_male).visibility =View.GONE
            findViewById<TextView>(R.id.tv_male_price).paint.flags =  0
        }


        // The counter hides when useTimes equals maxTimes; for example, 3 of 3 hides it, while 1
        // of 3 shows the formatted string parsed as HTML.
        if (matchFilterInfo.useTimes == matchFilterInfo.maxTimes) {
            findViewById<TextView>(R.id.tv_free_times_remain).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_free_times_remain).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_free_times_remain).text = Html.fromHtml(
                context.getString(
                    R.string.str_free_times_remain,
                    matchFilterInfo.useTimes,
                    matchFilterInfo.maxTimes
                )
            )
        }
    }

    /**
     * Each known value leaves exactly one check mark visible. INVISIBLE keeps the marks' space so
     * rows do not shift, and any other string matches no branch and changes nothing.
     */
    fun setCurrentSelectGender(gender: String?) {
        when (gender) {
            null -> {
                findViewById<ImageView>(R.id.iv_select_all).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_select_female).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_select_male).visibility = View.INVISIBLE
            }
            "Male" -> {
                findViewById<ImageView>(R.id.iv_select_all).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_select_female).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_select_male).visibility = View.VISIBLE
            }
            "Female" -> {
                findViewById<ImageView>(R.id.iv_select_all).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_select_female).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_select_male).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Receives null for "all", otherwise "Female" or "Male", from the row clicks in onCreate.
     */
    interface OnFilterConditionSelectListener {
        fun onGenderSelected(gender: String?)
    }

    interface OnRechargeListener {
        fun onRecharge()
    }
}
