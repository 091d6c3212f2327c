// Stand-in for XPopup 2.x (com.lxj.xpopup), which the registry does not serve: the base popup.
// The popup is itself a full-window view shown in a transparent Dialog: it dims the screen, holds the
// subclass's layout (getImplLayoutId) in a content frame, and closes on back, on a touch outside the
// content, on dismiss(), or when its activity is destroyed, as the Builder's settings say.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    PopupContentFrame contentFrame;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout shown inside the popup; 0 shows an empty frame. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, before the first show, after the layout from getImplLayoutId is inflated. */
    protected void onCreate() {
    }

    /** Runs once, when the activity that shows the popup is destroyed. */
    protected void onDestroy() {
    }

    /** Width of the content in px; 0 lets the popup type decide. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Height of the content in px; 0 wraps the layout. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Where the content sits in the window. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Width used when getPopupWidth() is 0. */
    int defaultContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Largest width when getPopupWidth() is 0 (0: no limit). */
    int maxContentWidth() {
        return 0;
    }

    /** Entry animation of the content frame. */
    void animateIn() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        ensureCreated();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (dialog == null) dialog = buildDialog(activity);
        dialog.setCancelable(Boolean.TRUE.equals(popupInfo.dismissOnBackPressed));
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? SHADOW_COLOR : Color.TRANSPARENT);
        showing = true;
        dialog.show();
        animateIn();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window is already gone with its activity
            }
        }
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    private void ensureCreated() {
        if (created) return;
        created = true;
        contentFrame = new PopupContentFrame(getContext(), this);
        contentFrame.setClickable(true);
        contentFrame.maxWidth = getPopupWidth() > 0 ? 0 : maxContentWidth();
        int implId = getImplLayoutId();
        if (implId != 0) LayoutInflater.from(getContext()).inflate(implId, contentFrame, true);
        int width = getPopupWidth() > 0 ? getPopupWidth() : defaultContentWidth();
        int height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(contentFrame, new LayoutParams(width, height, contentGravity()));
        onCreate();
        Activity activity = findActivity(getContext());
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        dismiss();
                        onDestroy();
                    }
                }
            });
        }
    }

    private Dialog buildDialog(Activity activity) {
        Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void cancel() {
                // the back key cancels the dialog when dismissOnBackPressed allows it
                BasePopupView.this.dismiss();
            }
        };
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        d.setCanceledOnTouchOutside(false);
        return d;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touches that reach this view are outside the content frame
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside) && !insideContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean insideContent(MotionEvent event) {
        if (contentFrame == null) return false;
        Rect r = new Rect();
        contentFrame.getHitRect(r);
        return r.contains((int) event.getX(), (int) event.getY());
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
