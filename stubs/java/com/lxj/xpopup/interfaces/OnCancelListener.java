// Stand-in for XPopup 2.x (com.lxj.xpopup), which the registry does not serve: the cancel-button callback.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
