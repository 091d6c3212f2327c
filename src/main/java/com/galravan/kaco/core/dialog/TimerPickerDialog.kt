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
import com.bigkoo.pickerview.d.e_2
import com.bigkoo.pickerview.f.b
import java.util.Calendar

/**
 * Missing bounds are filled from today's date. In year N, start is N-80, and end and default are
 * N-18, on the current month and day.
 */
class TimerPickerDialog(
    private val context: Context,
    private val listener: e_2,
    private var startDate: Calendar? = null,
    private var endDate: Calendar? = null,
    private var defaultDate: Calendar? = null
) {
    private var pickerView: b? = null

    init {
        val instance = Calendar.getInstance()
        val currentYear = instance[Calendar.YEAR]
        val currentMonth = instance[Calendar.MONTH]
        val currentDay = instance[Calendar.DAY_OF_MONTH]

        if (startDate == null) {
            // Calendar.getInstance() keeps the current time of day. set() replaces only year,
            // month and day.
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
        // The click handlers read pickerView when tapped, after the assignment from b() has run.
        pickerView = com.bigkoo.pickerview.b.a(context, listener).apply {
            n(startDate, endDate)
            f(defaultDate)
            p(GlobalUtils.getColor(R.color.black_333))
            e(GlobalUtils.getColor(R.color.black_333))
            l(true)
            j(R.layout.view_timer_fill_information) {
                if (it == null) return@j

                it.findViewById<View>(R.id.tv_yes).onClickNew {
                    pickerView?.A()
                    pickerView?.f()
                }
                it.findViewById<View>(R.id.tv_cancel).onClickNew {
                    pickerView?.f()
                }
            }
            s(16)
            o(14)
            i("", "", "", "", "", "")
            r(GlobalUtils.getColor(R.color.black_333))
            q(LogTimeSelectChangedListener.instance)
            // Six flags, one for each of the six labels passed to i().
            t(booleanArrayOf(true, true, true, false, false, false))
            d(false)
            a(LogCancelClickListener.instance)
            h(7)
            k(4.0F)
            c(true)
            g(0)
            m(0x33000000)
        }.b()

        pickerView.apply {
            this?.s(false)
        }

        // Full width, 250 dp high, pinned to the bottom, applied to the view returned by j().
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp2px(250),
            Gravity.BOTTOM
        ).apply {
            this.leftMargin = 0
            this.rightMargin = 0
        }

        pickerView?.j()?.layoutParams = params
        pickerView?.u()
    }
}
