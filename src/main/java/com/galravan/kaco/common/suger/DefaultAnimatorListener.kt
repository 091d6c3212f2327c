/*
 * Gives all four AnimatorListener callbacks empty default bodies, so implementers override only
 * the events they need.
 */
package com.galravan.kaco.common.suger

import android.animation.Animator

interface DefaultAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
