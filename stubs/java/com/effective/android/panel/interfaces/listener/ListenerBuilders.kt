// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve: the DSL blocks of PanelSwitchHelper.Builder, each collecting the callbacks written in it.
package com.effective.android.panel.interfaces.listener

import android.view.View
import com.effective.android.panel.view.panel.IPanelView

class OnKeyboardStateListenerBuilder {
    internal var onKeyboardChange: ((visible: Boolean, height: Int) -> Unit)? = null

    /** Called when the soft keyboard opens (with its height) or closes (height 0). */
    fun onKeyboardChange(onKeyboardChange: (visible: Boolean, height: Int) -> Unit) {
        this.onKeyboardChange = onKeyboardChange
    }
}

class OnEditFocusChangeListenerBuilder {
    internal var onFocusChange: ((view: View?, hasFocus: Boolean) -> Unit)? = null

    fun onFocusChange(onFocusChange: (view: View?, hasFocus: Boolean) -> Unit) {
        this.onFocusChange = onFocusChange
    }
}

class OnViewClickListenerBuilder {
    internal var onClickBefore: ((view: View?) -> Unit)? = null

    /** Called when the input or a panel trigger is tapped, before the switch happens. */
    fun onClickBefore(onClickBefore: (view: View?) -> Unit) {
        this.onClickBefore = onClickBefore
    }
}

class OnPanelChangeListenerBuilder {
    internal var onKeyboard: (() -> Unit)? = null
    internal var onNone: (() -> Unit)? = null
    internal var onPanel: ((view: IPanelView?) -> Unit)? = null

    /** The keyboard took the bottom of the screen. */
    fun onKeyboard(onKeyboard: () -> Unit) {
        this.onKeyboard = onKeyboard
    }

    /** Neither keyboard nor panel shows any more. */
    fun onNone(onNone: () -> Unit) {
        this.onNone = onNone
    }

    /** A panel opened. */
    fun onPanel(onPanel: (view: IPanelView?) -> Unit) {
        this.onPanel = onPanel
    }
}
