// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve: the view that holds the screen content and the input, above the panels.
package com.effective.android.panel.view.content;

import android.view.View;

import com.effective.android.panel.interfaces.ContentScrollMeasurer;

import java.util.List;

public interface IContentContainer {
    /**
     * Lays the container out at l, t, r, b. While the keyboard or a panel shows, the content from
     * inputPanelTop (container coordinates) down is covered, and each measured scroll view moves up
     * by its measurer's distance; otherwise they go back.
     */
    void layoutContainer(int l, int t, int r, int b, List<ContentScrollMeasurer> contentScrollMeasurers,
                         int inputPanelTop, boolean isSoftInputShown, boolean isPanelShown);

    View findTriggerView(int id);

    void changeContainerHeight(int targetHeight);

    IInputAction getInputActionImpl();

    IResetAction getResetActionImpl();
}
