// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), which the registry does not serve:
// the date/time picker. show() lays it over the activity: the outside colour over the screen and the
// picker (the default layout, or the builder's custom one) at the bottom. returnData() hands the
// wheels' time to the OnTimeSelectListener; a touch outside or the cancel button cancels it, and the
// back key closes it unless setKeyBackCancelable(false).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final WheelTime wheelTime;
    private boolean keyBackCancelable = true;
    private boolean showing;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                if (options.cancelListener != null) options.cancelListener.onClick(v);
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        View layout;
        if (options.layoutRes != 0) {
            layout = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(layout);
            if (options.customListener != null) options.customListener.customLayout(layout);
        } else {
            layout = LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer, false);
            contentContainer.addView(layout);
            TextView title = layout.findViewById(R.id.tvTitle);
            if (title != null) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
            View submit = layout.findViewById(R.id.btnSubmit);
            if (submit != null) submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            View cancel = layout.findViewById(R.id.btnCancel);
            if (cancel != null) cancel.setOnClickListener(v -> {
                if (options.cancelListener != null) options.cancelListener.onClick(v);
                dismiss();
            });
        }

        ViewGroup timePicker = layout.findViewById(R.id.timepicker);
        if (timePicker == null) {
            LinearLayout created = new LinearLayout(context);
            created.setOrientation(LinearLayout.HORIZONTAL);
            created.setId(R.id.timepicker);
            if (layout instanceof ViewGroup) {
                ((ViewGroup) layout).addView(created, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            timePicker = created;
        }
        String[] labels = {options.labelYear, options.labelMonth, options.labelDay,
                options.labelHours, options.labelMinutes, options.labelSeconds};
        WheelView[] wheels = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            WheelView wheel = layout.findViewById(WHEEL_IDS[i]);
            if (wheel == null) {
                wheel = new WheelView(context);
                wheel.setId(WHEEL_IDS[i]);
                timePicker.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setAlphaGradient(options.isAlphaGradient);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setCyclic(options.cyclic);
            wheel.setLabel(labels[i]);
            boolean shown = options.type == null || i >= options.type.length || options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        wheelTime = new WheelTime(wheels[0], wheels[1], wheels[2], wheels[3], wheels[4], wheels[5],
                options.startDate, options.endDate);
        wheelTime.setPicker(options.date != null ? options.date : Calendar.getInstance());
        wheelTime.setSelectChangeCallback(options.timeSelectChangeListener);

        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && showing && keyBackCancelable) {
                if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
                return true;
            }
            return false;
        });
    }

    /** The frame that holds the picker layout (its layout params place the picker on screen). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        this.keyBackCancelable = isCancelable;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        Activity activity = findActivity(options.context);
        if (showing || activity == null || activity.isFinishing()) return;
        // Prefers the activity's content frame, whereas the library lays its picker over the
        // window's decor view.
        ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent == null) parent = (ViewGroup) activity.getWindow().getDecorView();
        if (rootView.getParent() == null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
        rootView.requestFocus();
        contentContainer.setTranslationY(activity.getResources().getDisplayMetrics().heightPixels);
        contentContainer.animate().translationY(0f).setDuration(250).start();
    }

    /**
     * Removes the picker at once, while the library first plays a slide-out animation and removes
     * the view when that ends.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    /** Hands the selected time to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(wheelTime.getTime(), null);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
