// Stand-in for XPopup 2.x (com.lxj.xpopup), which the registry does not serve: the settings a
// XPopup.Builder hands to the popups it builds.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean enableDrag = true;
    public SimpleCallback xPopupCallback;
}
