// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve: a panel (emoji, voice, ...) that a trigger view opens in place of the keyboard.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getBindingTriggerViewId();

    boolean isShowing();

    /** true: tapping the trigger again while the panel shows switches back to the keyboard. */
    boolean isTriggerViewCanToggle();
}
