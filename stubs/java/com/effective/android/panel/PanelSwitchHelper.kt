// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve: switches the bottom of a chat screen between nothing, the soft keyboard and one of the
// panels. build() finds the IContentContainer and the IPanelView views in the activity's layout; the
// panels start hidden and take layout space below the content when shown (the window resizes for the
// keyboard). Tapping a panel's trigger view opens that panel (or, if it is open and may toggle, goes
// back to the keyboard); tapping or focusing the input opens the keyboard; a tap on the content or
// hookSystemBackByPanelSwitcher() closes both. Listeners hear every change, and the content scroll
// measurers move their scroll views by the height the content lost.
package com.effective.android.panel

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder
import com.effective.android.panel.view.content.IContentContainer
import com.effective.android.panel.view.panel.IPanelView

class PanelSwitchHelper private constructor(private val builder: Builder, showKeyboard: Boolean) {
    private val decor: ViewGroup = builder.activity.window.decorView as ViewGroup
    private val contentContainer: IContentContainer = findViews(decor, IContentContainer::class.java).firstOrNull()
        ?: throw IllegalStateException("PanelSwitchHelper: the layout holds no IContentContainer view")
    private val panels: List<IPanelView> = findViews(decor, IPanelView::class.java)
    private var state = STATE_NONE
    private var currentPanel: IPanelView? = null
    private var keyboardVisible = false

    init {
        builder.activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val input = contentContainer.inputActionImpl
        input.setEditTextFocusChangeListener { v, hasFocus ->
            builder.focusListeners.forEach { it.onFocusChange?.invoke(v, hasFocus) }
            if (hasFocus) toKeyboardState()
        }
        input.setEditTextClickListener { v ->
            builder.clickListeners.forEach { it.onClickBefore?.invoke(v) }
            toKeyboardState()
        }
        contentContainer.resetActionImpl.setResetCallback { hookSystemBackByPanelSwitcher() }
        for (panel in panels) {
            (panel as View).visibility = View.GONE
            val trigger = contentContainer.findTriggerView(panel.bindingTriggerViewId)
                ?: decor.findViewById<View>(panel.bindingTriggerViewId)
            trigger?.setOnClickListener { v ->
                builder.clickListeners.forEach { it.onClickBefore?.invoke(v) }
                if (state == STATE_PANEL && currentPanel === panel) {
                    if (panel.isTriggerViewCanToggle) toKeyboardState()
                } else {
                    toPanelState(panel)
                }
            }
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { checkKeyboard() })
        if (showKeyboard) toKeyboardState()
    }

    /** Detects the soft keyboard from the part of the window it covers. */
    private fun checkKeyboard() {
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        val screenHeight = decor.rootView.height
        if (screenHeight <= 0) return
        val covered = screenHeight - frame.bottom
        val visible = covered > screenHeight * 0.15f
        if (visible == keyboardVisible) return
        keyboardVisible = visible
        builder.keyboardStateListeners.forEach { it.onKeyboardChange?.invoke(visible, if (visible) covered else 0) }
        builder.showingListeners.forEach { it.onKeyboardShowing(visible) }
        if (visible && state != STATE_KEYBOARD) {
            hidePanels()
            state = STATE_KEYBOARD
            builder.panelListeners.forEach { it.onKeyboard?.invoke() }
            scrollContent(covered)
        } else if (!visible && state == STATE_KEYBOARD) {
            state = STATE_NONE
            builder.panelListeners.forEach { it.onNone?.invoke() }
        }
    }

    private fun hidePanels() {
        panels.forEach { (it as View).visibility = View.GONE }
        currentPanel = null
    }

    private fun scrollContent(distance: Int) {
        val root = contentContainer as? View ?: return
        for (measurer in builder.scrollMeasurers) {
            val view = root.findViewById<View>(measurer.scrollViewId) ?: continue
            val d = measurer.getScrollDistance(distance)
            if (d > 0) view.post { view.scrollBy(0, d) }
        }
    }

    /** Opens the soft keyboard for the input, closing any panel; async waits for the next frame. */
    fun toKeyboardState(async: Boolean = false) {
        if (state == STATE_KEYBOARD) return
        hidePanels()
        state = STATE_KEYBOARD
        val open = Runnable { contentContainer.inputActionImpl.requestKeyboard() }
        if (async) decor.post(open) else open.run()
        builder.panelListeners.forEach { it.onKeyboard?.invoke() }
    }

    private fun toPanelState(panel: IPanelView) {
        contentContainer.inputActionImpl.hideKeyboard(false)
        panels.forEach { if (it !== panel) (it as View).visibility = View.GONE }
        val view = panel as View
        view.visibility = View.VISIBLE
        state = STATE_PANEL
        currentPanel = panel
        builder.panelListeners.forEach { it.onPanel?.invoke(panel) }
        view.post { scrollContent(view.height) }
    }

    /** Closes the open panel or keyboard; false when neither was open. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (state == STATE_NONE) return false
        hidePanels()
        contentContainer.inputActionImpl.hideKeyboard(true)
        state = STATE_NONE
        builder.panelListeners.forEach { it.onNone?.invoke() }
        return true
    }

    class Builder(internal val activity: Activity) {
        internal val keyboardStateListeners = mutableListOf<OnKeyboardStateListenerBuilder>()
        internal val showingListeners = mutableListOf<OnKeyboardShowingListener>()
        internal val focusListeners = mutableListOf<OnEditFocusChangeListenerBuilder>()
        internal val clickListeners = mutableListOf<OnViewClickListenerBuilder>()
        internal val panelListeners = mutableListOf<OnPanelChangeListenerBuilder>()
        internal val scrollMeasurers = mutableListOf<ContentScrollMeasurer>()

        fun addKeyboardStateListener(function: OnKeyboardStateListenerBuilder.() -> Unit): Builder {
            keyboardStateListeners.add(OnKeyboardStateListenerBuilder().also(function))
            return this
        }

        fun addKeyboardShowingListener(listener: OnKeyboardShowingListener): Builder {
            showingListeners.add(listener)
            return this
        }

        fun addEditTextFocusChangeListener(function: OnEditFocusChangeListenerBuilder.() -> Unit): Builder {
            focusListeners.add(OnEditFocusChangeListenerBuilder().also(function))
            return this
        }

        fun addViewClickListener(function: OnViewClickListenerBuilder.() -> Unit): Builder {
            clickListeners.add(OnViewClickListenerBuilder().also(function))
            return this
        }

        fun addPanelChangeListener(function: OnPanelChangeListenerBuilder.() -> Unit): Builder {
            panelListeners.add(OnPanelChangeListenerBuilder().also(function))
            return this
        }

        fun addContentScrollMeasurer(measurer: ContentScrollMeasurer): Builder {
            scrollMeasurers.add(measurer)
            return this
        }

        /** Needs the activity's layout in place; showKeyboard opens the keyboard at once. */
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper = PanelSwitchHelper(this, showKeyboard)
    }

    private companion object {
        const val STATE_NONE = -1
        const val STATE_KEYBOARD = 0
        const val STATE_PANEL = 1

        fun <T> findViews(view: View, type: Class<T>): List<T> {
            val found = mutableListOf<T>()
            if (type.isInstance(view)) found.add(type.cast(view)!!)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) found.addAll(findViews(view.getChildAt(i), type))
            }
            return found
        }
    }
}
