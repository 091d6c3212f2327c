// Stand-in for XPopup 2.x (com.lxj.xpopup), which the registry does not serve: a popup whose layout
// spans the bottom of the window, slides up, and (with enableDrag, the default) can be dragged down
// to close.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int defaultContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    void animateIn() {
        contentFrame.dragToDismiss = popupInfo == null || !Boolean.FALSE.equals(popupInfo.enableDrag);
        contentFrame.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        contentFrame.animate().translationY(0f).setDuration(250).start();
    }
}
