// Stand-in for XPopup 2.x (com.lxj.xpopup), which the registry does not serve: popup life-cycle callback
// with empty defaults; callers override what they need.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** Runs before every show, after the popup's content exists. */
    public void beforeShow(BasePopupView popupView) {
    }

    /** Runs after every dismissal (button, back key, touch outside or code). */
    public void onDismiss(BasePopupView popupView) {
    }
}
