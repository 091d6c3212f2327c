/*
 * A RelativeLayout subclass that holds a logger, a density-based height, four interpolator
 * instances, a Random and a detach flag set from outside. Its attach, detach and measure overrides
 * only call through to RelativeLayout, so layout and measuring behave exactly as in the parent
 * class.
 */
package com.galravan.kaco.core.widgets.bezierview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.galravan.kaco.common.utils.ULog
import org.jetbrains.anko.dip
import java.util.Random

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * in code or inflated from XML.
 */
class BezierView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val mLog = ULog.getLogger(this::class.java.simpleName)
    private var mDetach: Boolean = false
    /**
     * 18dp is converted to pixels by Anko's dip on first access, so the value scales with screen
     * density: at density 2.0 it is 36px.
     */
    private val dHeight: Int by lazy {
        context.dip(18)
    }
    
    private val ACCELERATE_INTERPOLATOR =
        AccelerateInterpolator()
    private val DECELERATE_INTERPOLATOR = DecelerateInterpolator()
    private val ACCELERATE_DECELERATE_INTERPOLATOR =
        AccelerateDecelerateInterpolator()
    private val LINEAR_INTERPOLATOR = LinearInterpolator()
    private val mRandom = Random()
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
    
    
    /**
     * Only stores the flag in mDetach; nothing else changes when it is set.
     */
    fun setDetach(detach: Boolean) {
        mDetach = detach
    }
}
