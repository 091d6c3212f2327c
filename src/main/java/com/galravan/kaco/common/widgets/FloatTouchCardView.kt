/*
 * A CardView that can be dragged by touch and snaps to the nearer side edge when the finger lifts.
 * Each constructor feeds every touch event to a gesture detector. The detector's scroll callback
 * moves the card so it follows the finger, clamped inside fixed margins. A confirmed single tap
 * goes to the listener set with setTabListener. On ACTION_UP, animationToSide animates x.
 */
package com.galravan.kaco.common.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.cardview.widget.CardView
import androidx.core.view.GestureDetectorCompat

import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.onTouch
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.ULog

class FloatTouchCardView : CardView {

    /**
     * Values from dp2px that bound dragging and snapping at the sides, the top and the bottom.
     */
    companion object {
        internal val mHorizontalMargin = dp2px(10)
        internal val mTopMargin = dp2px(45)
        internal val mBottomMargin = dp2px(55)
    }

    interface OnTapListener {

        fun onTap()

    }

    constructor(context: Context) : super(context) {
        // With long-press disabled, holding the finger still does not end scrolling, so a later
        // drag still reaches onScroll.
        mDetector.setIsLongpressEnabled(false)
        onTouch { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                animationToSide()
            }
            return@onTouch mDetector.onTouchEvent(event)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mDetector.setIsLongpressEnabled(false)
        onTouch { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                animationToSide()
            }
            return@onTouch mDetector.onTouchEvent(event)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mDetector.setIsLongpressEnabled(false)
        onTouch { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                animationToSide()
            }
            return@onTouch mDetector.onTouchEvent(event)
        }
    }

    private var sideAnimator: ValueAnimator? = null

    private val logger = ULog.getLogger("FloatTouchContainer")

    private var mTapListener: OnTapListener? = null

    private val mDetector = GestureDetectorCompat(context,
            object: GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report the down event as handled, so the view
                // keeps receiving the rest of the gesture.
                override fun onDown(e: MotionEvent?): Boolean {
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    logger.info("velocityX=${velocityX}  velocityY=$velocityY")
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onShowPress(e: MotionEvent?) {
                    logger.info("onShowPress")
                    super.onShowPress(e)
                }

                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    logger.info("onSingleTapUp")
                    return super.onSingleTapUp(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                    logger.info("onSingleTapConfirmed")
                    mTapListener?.onTap()
                    return super.onSingleTapConfirmed(e)
                }

                override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

                    // The left edge is clamped between the margin and screen width minus margin
                    // minus card width. For example, with a 30 px margin, a 1080 px screen and a
                    // 200 px card, the maximum is 850. A finger at rawX 1000 gives 1000 - 100 =
                    // 900, which is clamped to 850.
                    val minNewX = mHorizontalMargin
                    val maxNewX = ScreenUtils.getScreenWidthFloat() - minNewX - this@FloatTouchCardView.width

                    // Uses the absolute finger position rather than the scroll distance, so the
                    // card's center tracks the finger.
                    var result = e2.rawX - this@FloatTouchCardView.width / 2
                    if (result < minNewX) {
                        result = minNewX.toFloat()
                    } else if (result > maxNewX) {
                        result = maxNewX
                    }
                    this@FloatTouchCardView.x = result

                    val minNewY = mTopMargin.toFloat()
                    // Bottom limit: real screen height minus status bar height, bottom margin and
                    // card height.
                    val maxNewY = ScreenUtils.getRealScreenHeight().toFloat() - ScreenUtils.getStatusHeight() - mBottomMargin - this@FloatTouchCardView.height
                    var result2 = e2.rawY - this@FloatTouchCardView.height / 2
                    if (result2 < minNewY) {
                        result2 = minNewY
                    } else if (result2 > maxNewY) {
                        result2 = maxNewY
                    }
                    this@FloatTouchCardView.y = result2

                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            })

    internal fun animationToSide() {
        val screenWidth = ScreenUtils.getScreenWidth() / 2

        // A detached view gets no animation.
        if (!isAttachedToWindow) {
            return
        }
        var toX: Int
        val left = x + width / 2
        // Compares the card's center with the screen midpoint. For example, on a 1080 px screen a
        // 200 px card at x = 600 has its center at 700, which exceeds 540, so it goes to 1080 -
        // margin - 200. Otherwise it goes to the left margin.
        toX = if (left > screenWidth) {
            ScreenUtils.getScreenWidth() - mHorizontalMargin - width
        } else {
            0 + mHorizontalMargin
        }
        // Cancels a snap still running, so two animators do not both drive x.
        sideAnimator?.cancel()
        sideAnimator = ObjectAnimator.ofFloat(this, "x", x, toX.toFloat()).setDuration(200)
        sideAnimator?.start()
    }

    /**
     * Stores the listener called from onSingleTapConfirmed; a later call replaces it.
     */
    fun setTabListener(listener: OnTapListener) {
        this.mTapListener = listener
    }

}
