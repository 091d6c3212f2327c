// Stand-in for FancyShowCaseView 1.x (me.toptas.fancyshowcase), which the registry does not serve:
// a one-time guide screen laid over the activity. build() makes it; show() puts it over the whole
// window (unless a showOnce id says it was shown before), with the background colour and the custom
// layout; with closeOnTouch a touch anywhere removes it. Shown ids are remembered in SharedPreferences.
package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {
    private static final String PREF_NAME = "FancyShowCaseViewPrefs";

    private final Activity activity;
    private final int backgroundColor;
    private final boolean closeOnTouch;
    private final int customViewRes;
    private final OnViewInflateListener viewInflateListener;
    private final String showOnceId;
    private final Animation enterAnimation;
    private final Animation exitAnimation;

    private FancyShowCaseView(Builder b) {
        super(b.activity);
        this.activity = b.activity;
        this.backgroundColor = b.backgroundColor;
        this.closeOnTouch = b.closeOnTouch;
        this.customViewRes = b.customViewRes;
        this.viewInflateListener = b.viewInflateListener;
        this.showOnceId = b.showOnceId;
        this.enterAnimation = b.enterAnimation;
        this.exitAnimation = b.exitAnimation;
        setFitsSystemWindows(b.fitSystemWindows);
        setClickable(true);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void show() {
        if (activity.isFinishing()) return;
        if (showOnceId != null) {
            if (prefs(activity).getBoolean(showOnceId, false)) return;
            prefs(activity).edit().putBoolean(showOnceId, true).apply();
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) return;
        setBackgroundColor(backgroundColor);
        if (customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(custom);
            if (viewInflateListener != null) viewInflateListener.onViewInflated(custom);
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (enterAnimation != null) startAnimation(enterAnimation);
    }

    /** Removes the guide from the window. */
    private void hide() {
        if (!(getParent() instanceof ViewGroup)) return;
        final ViewGroup parent = (ViewGroup) getParent();
        if (exitAnimation != null) startAnimation(exitAnimation);
        parent.removeView(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeOnTouch && event.getAction() == MotionEvent.ACTION_UP) hide();
        // the guide takes every touch while it is shown
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return closeOnTouch;
    }

    public static class Builder {
        private final Activity activity;
        private int backgroundColor = Color.parseColor("#CC000000");
        private boolean closeOnTouch = true;
        private boolean fitSystemWindows;
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;
        private String showOnceId;
        private Animation enterAnimation = fade(0f, 1f);
        private Animation exitAnimation = fade(1f, 0f);

        public Builder(Activity activity) {
            this.activity = activity;
        }

        private static Animation fade(float from, float to) {
            Animation a = new AlphaAnimation(from, to);
            a.setDuration(300);
            return a;
        }

        /** Whether the guide keeps clear of the system bars. */
        public Builder fitSystemWindows(boolean fitSystemWindows) {
            this.fitSystemWindows = fitSystemWindows;
            return this;
        }

        /** Colour (ARGB int) over the activity. */
        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            this.customViewRes = layoutResource;
            this.viewInflateListener = listener;
            return this;
        }

        /** The guide with this id shows only once on this device. */
        public Builder showOnce(String id) {
            this.showOnceId = id;
            return this;
        }

        /** null: no enter animation. */
        public Builder enterAnimation(Animation enterAnimation) {
            this.enterAnimation = enterAnimation;
            return this;
        }

        /** null: no exit animation. */
        public Builder exitAnimation(Animation exitAnimation) {
            this.exitAnimation = exitAnimation;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
