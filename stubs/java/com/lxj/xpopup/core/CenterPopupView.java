// Stand-in for XPopup 2.x (com.lxj.xpopup), which the registry does not serve: a popup whose layout
// sits in the middle of the window, at most 85% of the screen width unless getPopupWidth() says
// otherwise, and fades in.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int maxContentWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
    }

    @Override
    void animateIn() {
        contentFrame.setAlpha(0f);
        contentFrame.setScaleX(0.9f);
        contentFrame.setScaleY(0.9f);
        contentFrame.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
