// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve: closes panel and keyboard when the user taps the content outside the input.
package com.effective.android.panel.view.content;

import android.view.MotionEvent;

public interface IResetAction {
    /** Sees every touch of the container; returns true when it used the touch. */
    boolean hookDispatchTouchEvent(MotionEvent ev, boolean consume);

    void setResetCallback(Runnable callback);
}
