// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve: the text input of a content container.
package com.effective.android.panel.view.content;

import android.view.View;

public interface IInputAction {
    void setEditTextClickListener(View.OnClickListener listener);

    void setEditTextFocusChangeListener(View.OnFocusChangeListener listener);

    /** Focuses the input and opens the soft keyboard for it. */
    void requestKeyboard();

    void hideKeyboard(boolean clearFocus);
}
