// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve. The app calls this listener through an obfuscated name (com.effective.android.panel.b) whose
// real name could not be recovered; this name says what it does: told when the soft keyboard opens or
// closes.
package com.effective.android.panel;

public interface OnKeyboardShowingListener {
    void onKeyboardShowing(boolean isShowing);
}
