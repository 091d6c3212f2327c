/*
 * Hosts a voice-recording panel with a circular progress ring that fills over a fixed 60 seconds,
 * and tells a listener when that full time runs out. init inflates the layout and reads the
 * trigger id and toggle flag, and onFinishInflate then requires that a trigger id was set.
 * startProgress builds one animator the first time it runs and reuses it after that. The
 * animator's updates drive the ring. cancelAnimator and detaching from the window both stop it
 * without firing onEnd. The panel library reads the trigger id, toggle flag and visibility through
 * the IPanelView overrides.
 */
package com.galravan.kaco.common.widgets.emotion

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.galravan.kaco.common.R
import com.galravan.kaco.common.interfaces.VoiceMaxDurationListener
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.widgets.circleprogress.CircleProgress

class VoicePanelView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), com.effective.android.panel.view.panel.IPanelView {
    /**
     * Whether the trigger view may toggle the panel; it stays true when the XML leaves the
     * attribute out.
     */
    private var isToggle = true
    var listener: VoiceMaxDurationListener? = null

    /**
     * Stays 0 when no attributes are passed; from XML it falls back to -1 if unset, which
     * assertView rejects.
     */
    private var triggerViewId = 0

    init {
        attrs?.apply {
            LayoutInflater.from(context).inflate(R.layout.panel_view_voice, this@VoicePanelView, true)
            val typedArray = context.obtainStyledAttributes(this, R.styleable.CusPanelView, 0, 0)
            triggerViewId = typedArray.getResourceId(R.styleable.CusPanelView_cus_panel_trigger, -1)
            isToggle = typedArray.getBoolean(R.styleable.CusPanelView_cus_panel_toggle, isToggle)
            typedArray.recycle()
            initListener()
        }
    }

    private fun initListener() {
    }

    private var sweepAnimator: ValueAnimator? = null

    // 取消动画
    fun cancelAnimator() {
        sweepAnimator?.cancel()
        findViewById<CircleProgress>(R.id.circle_progress_bar).reset()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        assertView()
    }

    fun assertView() {
        if (triggerViewId == -1)
            throw RuntimeException("PanelView -- you must set 'panel_layout' and panel_trigger by Integer id")
    }

    override fun getBindingTriggerViewId(): Int {
        return triggerViewId
    }

    override fun isShowing(): Boolean {
        // isShown is true only when this view and all its ancestors are visible, so a hidden
        // parent reports the panel as not showing.
        return isShown
    }

    override fun isTriggerViewCanToggle(): Boolean {
        return isToggle
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates to a detached view; the cancelled flag keeps onEnd from firing.
        sweepAnimator?.cancel()
    }


    /**
     * 开始进度动画
     */
    fun startProgress() {
        // Cancelling first makes a repeat call start again from 0. The cancel sets cancelled, and
        // onAnimationStart clears it again.
        sweepAnimator?.cancel()
        if (sweepAnimator == null) {
            // Runs 0..10000 linearly over 60 000 ms, about 167 units per second, so the value is
            // 5000 after 30 s.
            sweepAnimator = ValueAnimator.ofInt(0, 10000)?.apply {
                duration = 60_000
            }
            sweepAnimator?.interpolator = LinearInterpolator()
            sweepAnimator?.addUpdateListener { animation ->
                val value = animation.animatedValue as? Int ?: 0
                logger("Progress 设置进度值:$value")
                findViewById<CircleProgress>(R.id.circle_progress_bar).setValue(value)
            }
            sweepAnimator?.addListener(object : Animator.AnimatorListener {
                private var cancelled = false

                override fun onAnimationRepeat(animation: Animator) {
                }

                // Android also calls this after onAnimationCancel, so onEnd fires only when the
                // animation was not cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) listener?.onEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationStart(animation: Animator) {
                    cancelled = false
                }
            })
        }
        logger("Progress 开始动画")
        sweepAnimator?.start()
    }

}
