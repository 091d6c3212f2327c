// Stand-in for PanelSwitchHelper 1.3.x (com.effective.android.panel), which the registry does not
// serve: the work behind an IContentContainer view. It finds the input (editTextId, or the first
// EditText inside), shows and hides the keyboard for it, resets panels on a tap inside the reset area
// (resetViewId, or the whole container) outside the input when autoReset is on, and moves the measured
// scroll views when laid out above an open panel or keyboard.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.interfaces.ContentScrollMeasurer;

import java.util.List;

public class ContentContainerImpl implements IContentContainer {
    private final ViewGroup container;
    private final boolean autoReset;
    private final int editTextId;
    private final int resetViewId;
    private final InputAction inputAction = new InputAction();
    private final ResetAction resetAction = new ResetAction();

    public ContentContainerImpl(ViewGroup container, boolean autoReset, int editTextId, int resetViewId) {
        this.container = container;
        this.autoReset = autoReset;
        this.editTextId = editTextId;
        this.resetViewId = resetViewId;
    }

    private EditText editText() {
        if (editTextId != -1) {
            View v = container.findViewById(editTextId);
            if (v instanceof EditText) return (EditText) v;
        }
        return firstEditText(container);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void layoutContainer(int l, int t, int r, int b, List<ContentScrollMeasurer> contentScrollMeasurers,
                                int inputPanelTop, boolean isSoftInputShown, boolean isPanelShown) {
        container.layout(l, t, r, b);
        boolean covered = isSoftInputShown || isPanelShown;
        int defaultDistance = Math.max(0, (b - t) - inputPanelTop);
        if (contentScrollMeasurers == null) return;
        for (ContentScrollMeasurer measurer : contentScrollMeasurers) {
            View view = container.findViewById(measurer.getScrollViewId());
            if (view == null) continue;
            view.setTranslationY(covered ? -Math.max(0, measurer.getScrollDistance(defaultDistance)) : 0f);
        }
    }

    @Override
    public View findTriggerView(int id) {
        return container.findViewById(id);
    }

    @Override
    public void changeContainerHeight(int targetHeight) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp != null && lp.height != targetHeight) {
            lp.height = targetHeight;
            container.setLayoutParams(lp);
        }
    }

    @Override
    public IInputAction getInputActionImpl() {
        return inputAction;
    }

    @Override
    public IResetAction getResetActionImpl() {
        return resetAction;
    }

    private class InputAction implements IInputAction {
        @Override
        public void setEditTextClickListener(View.OnClickListener listener) {
            EditText e = editText();
            if (e != null) e.setOnClickListener(listener);
        }

        @Override
        public void setEditTextFocusChangeListener(View.OnFocusChangeListener listener) {
            EditText e = editText();
            if (e != null) e.setOnFocusChangeListener(listener);
        }

        @Override
        public void requestKeyboard() {
            EditText e = editText();
            if (e == null) return;
            e.requestFocus();
            InputMethodManager imm = (InputMethodManager) e.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(e, InputMethodManager.SHOW_IMPLICIT);
        }

        @Override
        public void hideKeyboard(boolean clearFocus) {
            EditText e = editText();
            View token = e != null ? e : container;
            InputMethodManager imm = (InputMethodManager) container.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
            if (clearFocus && e != null) e.clearFocus();
        }
    }

    private class ResetAction implements IResetAction {
        private Runnable callback;
        private float downX;
        private float downY;
        private boolean candidate;

        @Override
        public void setResetCallback(Runnable callback) {
            this.callback = callback;
        }

        @Override
        public boolean hookDispatchTouchEvent(MotionEvent ev, boolean consume) {
            if (!autoReset || callback == null) return false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    candidate = inside(resetArea(), ev) && !inside(editText(), ev);
                    break;
                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(container.getContext()).getScaledTouchSlop();
                    if (candidate && Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop) {
                        callback.run();
                    }
                    candidate = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    candidate = false;
                    break;
                default:
                    break;
            }
            return false;
        }

        private View resetArea() {
            if (resetViewId != -1) {
                View v = container.findViewById(resetViewId);
                if (v != null) return v;
            }
            return container;
        }

        /** Whether the touch (container coordinates) falls on the view. */
        private boolean inside(View view, MotionEvent ev) {
            if (view == null) return false;
            if (view == container) return true;
            int[] viewPos = new int[2];
            int[] containerPos = new int[2];
            view.getLocationInWindow(viewPos);
            container.getLocationInWindow(containerPos);
            int left = viewPos[0] - containerPos[0];
            int top = viewPos[1] - containerPos[1];
            Rect r = new Rect(left, top, left + view.getWidth(), top + view.getHeight());
            return r.contains((int) ev.getX(), (int) ev.getY());
        }
    }
}
