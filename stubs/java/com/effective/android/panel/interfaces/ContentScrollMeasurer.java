// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve: says how far a scrolling view in the content should move when a panel or the keyboard opens.
package com.effective.android.panel.interfaces;

public interface ContentScrollMeasurer {
    /** defaultDistance: the height the content lost to the panel or keyboard. */
    int getScrollDistance(int defaultDistance);

    int getScrollViewId();
}
