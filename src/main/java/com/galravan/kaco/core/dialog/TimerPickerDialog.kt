/*
 * Wraps the third-party TimePickerView as a year-month-day picker shown at the bottom of the
 * screen. Construction fills in any missing dates: by default the range runs from 80 to 18 years
 * before today, and the default date is 18 years ago. Each show() call builds a new picker, wires
 * custom confirm and cancel buttons that reach it through pickerView, and pins its container to a
 * 250dp strip at the bottom. The chosen date reaches the caller only through listener, when
 * confirm calls returnData.
 */
package com.galravan.kaco.core.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.core.R
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimerPickerDialog(
    private val context: Context,
    private val listener: OnTimeSelectListener,
    private var startDate: Calendar? = null,
    private var endDate: Calendar? = null,
    private var defaultDate: Calendar? = null
) {
    /**
     * Kept so the button lambdas, which run later, can reach the picker; it is assigned by build()
     * before any click can happen.
     */
    private var pickerView: TimePickerView? = null

    init {
        val instance = Calendar.getInstance()
        val currentYear = instance[Calendar.YEAR]
        val currentMonth = instance[Calendar.MONTH]
        val currentDay = instance[Calendar.DAY_OF_MONTH]

        // Caller-supplied dates are kept; only nulls get defaults. set(year, month, day) changes
        // only date fields, so the current time of day stays.
        if (startDate == null) {
            startDate = Calendar.getInstance().apply {
                set(currentYear - 80, currentMonth, currentDay)
            }
        }
        if (endDate == null) {
            endDate = Calendar.getInstance().apply {
                set(currentYear - 18, currentMonth, currentDay)
            }
        }
        if (defaultDate == null) {
            defaultDate = Calendar.getInstance().apply {
                set(currentYear - 18, currentMonth, currentDay)
            }
        }
    }

    fun show() {
        pickerView = com.bigkoo.pickerview.builder.TimePickerBuilder(context, listener).apply {
            setRangDate(startDate, endDate)
            setDate(defaultDate)
            setTextColorCenter(GlobalUtils.getColor(R.color.black_333))
            setDividerColor(GlobalUtils.getColor(R.color.black_333))
            isCyclic(true)
            setLayoutRes(R.layout.view_timer_fill_information) {
                // If the custom layout arrives as null, no buttons are wired.
                if (it == null) return@setLayoutRes

                it.findViewById<View>(R.id.tv_yes).onClickNew {
                    // returnData passes the selection to listener before the picker closes; cancel
                    // only closes it.
                    pickerView?.returnData()
                    pickerView?.dismiss()
                }
                it.findViewById<View>(R.id.tv_cancel).onClickNew {
                    pickerView?.dismiss()
                }
            }
            setContentTextSize(16)
            setTitleSize(14)
            // Empty labels remove the unit text beside each wheel.
            setLabel("", "", "", "", "", "")
            setTextColorOut(GlobalUtils.getColor(R.color.black_333))
            setTimeSelectChangeListener(LogTimeSelectChangedListener.instance)
            // Flags stand for year, month, day, hour, minute and second, so only the three date
            // wheels are shown.
            setType(booleanArrayOf(true, true, true, false, false, false))
            isCenterLabel(false)
            addOnCancelClickListener(LogCancelClickListener.instance)
            setItemVisibleCount(7)
            setLineSpacingMultiplier(4.0F)
            isAlphaGradient(true)
            // Color 0 is a fully transparent background, and 0x33000000 is black at low alpha,
            // which dims the area outside the picker.
            setBgColor(0)
            setOutSideColor(0x33000000)
        }.build()

        pickerView.apply {
            // The back key does not close the picker, so it closes only through its buttons.
            this?.setKeyBackCancelable(false)
        }

        // A full-width container 250dp high, held to the bottom edge with no side margins.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp2px(250),
            Gravity.BOTTOM
        ).apply {
            this.leftMargin = 0
            this.rightMargin = 0
        }

        pickerView?.getDialogContainerLayout()?.layoutParams = params
        pickerView?.show()
    }
}
