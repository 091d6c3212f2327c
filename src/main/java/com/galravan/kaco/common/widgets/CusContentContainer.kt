/*
 * A ConstraintLayout that acts as the panel library's content container. It reads three custom
 * attributes when it is constructed. Once inflation finishes, it hands them to a
 * ContentContainerImpl and forwards each IContentContainer call to that object. Touch dispatch
 * runs the normal ViewGroup path first and then lets the reset action claim the event.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galravan.kaco.common.R
import com.effective.android.panel.view.content.IContentContainer
import com.effective.android.panel.view.content.IInputAction
import com.effective.android.panel.view.content.IResetAction

class CusContentContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IContentContainer {

    /**
     * Created in onFinishInflate, so calling any delegating method before inflation completes
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contentContainer: com.effective.android.panel.view.content.ContentContainerImpl

    private var editTextId = -1

    private var resetViewId = -1

    /**
     * Stays true when cus_auto_reset_enable is absent, because getBoolean receives the current
     * value as its default.
     */
    private var autoResetByOnTouch = true

    init {
        initView(attrs, defStyleAttr, 0)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CusContentContainer, defStyleAttr, 0)
        editTextId = a.getResourceId(R.styleable.CusContentContainer_cus_edit_view, -1)
        resetViewId = a.getResourceId(R.styleable.CusContentContainer_cus_auto_reset_area, -1)
        autoResetByOnTouch = a.getBoolean(R.styleable.CusContentContainer_cus_auto_reset_enable, autoResetByOnTouch)
        a.recycle()
    }

    override fun getInputActionImpl(): IInputAction {
        return contentContainer.inputActionImpl
    }

    override fun getResetActionImpl(): IResetAction {
        return contentContainer.resetActionImpl
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Built here rather than in init, so the children declared in XML have already been added
        // when the delegate is constructed.
        contentContainer = com.effective.android.panel.view.content.ContentContainerImpl(this, autoResetByOnTouch, editTextId, resetViewId)
    }

    override fun changeContainerHeight(height: Int) {
        contentContainer.changeContainerHeight(height)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var dispatchInterceptor = super.dispatchTouchEvent(ev)
        // The hook sits left of the ||, so it runs on every event. The result is true if either
        // the normal dispatch or the hook consumed the event.
        dispatchInterceptor = resetActionImpl.hookDispatchTouchEvent(ev, dispatchInterceptor) || dispatchInterceptor
        return dispatchInterceptor
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun layoutContainer(left: Int, top: Int, right: Int, bottom: Int, contentScrollMeasurer: MutableList<com.effective.android.panel.interfaces.ContentScrollMeasurer>, inputPanelTop: Int, isSoftInputShown: Boolean, isPanelShown: Boolean) {
        contentContainer.layoutContainer(left, top, right, bottom, contentScrollMeasurer, inputPanelTop, isSoftInputShown, isPanelShown)
    }

    override fun findTriggerView(triggerViewId: Int): View? {
        return contentContainer.findTriggerView(triggerViewId)
    }

}
