// Stand-in for Android-PickerView's wheel view 4.1.x (com.contrarywind), which the registry does not
// serve: a vertical wheel of text items. The item in the middle band (between two divider lines) is the
// selected one; dragging or flinging turns the wheel and it settles on the nearest item; a cyclic wheel
// wraps around. Item height comes from the text height times lineSpacingMultiplier, shrunk when the
// view is given less room than itemsVisibleCount items need.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean alphaGradient;
    private boolean centerLabel = true;
    private String label;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int selectedItem;
    private float dragOffset; // px the content is moved down from the selected item
    private float itemHeight;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(20f);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        selectedItem = Math.min(Math.max(selectedItem, 0), Math.max(0, count() - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Number of items shown at once (made odd so one sits in the middle). */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) visibleCount += 1;
        this.itemsVisible = Math.max(1, visibleCount);
        requestLayout();
    }

    /** Row height as a multiple of the text height, between 1.0 and 4.0. */
    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = Math.min(4.0f, Math.max(1.0f, multiplier));
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** true: the label is drawn once, beside the selected item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public void setCurrentItem(int currentItem) {
        stopSettling();
        selectedItem = Math.min(Math.max(currentItem, 0), Math.max(0, count() - 1));
        dragOffset = 0f;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        if (item instanceof Integer) {
            int v = (Integer) item;
            return v < 10 && v >= 0 ? "0" + v : String.valueOf(v);
        }
        return item == null ? "" : item.toString();
    }

    private float textHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float h = fm.descent - fm.ascent;
        // fall back on the text size where the font reports no metrics
        return h > 0 ? h : paintCenter.getTextSize() * 1.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float wanted = textHeight() * lineSpacingMultiplier;
        int height = resolveSize((int) Math.ceil(wanted * itemsVisible), heightMeasureSpec);
        float maxText = 0f;
        for (int i = 0; i < count(); i++) maxText = Math.max(maxText, paintCenter.measureText(textOf(i)));
        if (label != null) maxText += paintCenter.measureText(label);
        int width = resolveSize((int) Math.ceil(maxText + 16 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, height);
        itemHeight = Math.min(wanted, height / (float) itemsVisible);
        if (itemHeight <= 0) itemHeight = wanted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0 || itemHeight <= 0) return;
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paintDivider.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintDivider);
        int half = itemsVisible / 2 + 1;
        int shift = (int) Math.floor(dragOffset / itemHeight);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int k = -half - 1; k <= half + 1; k++) {
            int raw = selectedItem - shift + k;
            float y = centerY + (raw - selectedItem) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            int index;
            if (cyclic) {
                index = ((raw % n) + n) % n;
            } else {
                if (raw < 0 || raw >= n) continue;
                index = raw;
            }
            float distance = Math.abs(y - centerY) / itemHeight;
            Paint paint = distance < 0.5f ? paintCenter : paintOuter;
            paint.setColor(distance < 0.5f ? textColorCenter : textColorOut);
            if (alphaGradient) {
                float a = Math.max(0f, 1f - distance / (itemsVisible / 2f + 0.5f));
                paint.setAlpha((int) (255 * a));
            }
            String text = textOf(index);
            if (!centerLabel && label != null) text = text + label;
            // Rows are drawn flat at full size, unlike the library's wheel, which squeezes rows
            // toward the top and bottom so the wheel looks curved.
            canvas.drawText(text, centerX, y + baselineShift, paint);
        }
        if (centerLabel && label != null && !label.isEmpty()) {
            paintCenter.setColor(textColorCenter);
            paintCenter.setAlpha(255);
            float textWidth = paintCenter.measureText(textOf(selectedItem));
            canvas.drawText(label, centerX + textWidth / 2f + paintCenter.measureText(label) / 2f + 4, centerY + baselineShift, paintCenter);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || itemHeight <= 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                clampDrag();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                if (Float.isNaN(velocity) || Float.isInfinite(velocity)) velocity = 0f;
                velocityTracker.recycle();
                velocityTracker = null;
                // a fling carries the wheel on by a distance that grows with the speed
                float travel = dragOffset + velocity * 0.25f;
                if (Math.abs(dragOffset) < itemHeight / 4f && Math.abs(velocity) < 200 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap: move to the tapped row
                    travel = getHeight() / 2f - event.getY();
                }
                settleTo(Math.round(travel / itemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void clampDrag() {
        if (cyclic) return;
        float maxDown = selectedItem * itemHeight;
        float maxUp = (count() - 1 - selectedItem) * itemHeight;
        dragOffset = Math.min(maxDown, Math.max(-maxUp, dragOffset));
    }

    /** Settles |steps| rows away (positive: earlier items), selecting that item at once. */
    private void settleTo(int steps) {
        int n = count();
        int target = selectedItem - steps;
        if (cyclic) target = ((target % n) + n) % n;
        else target = Math.min(Math.max(target, 0), n - 1);
        // keep the picture where it is, then glide to the new selection
        float visualOffset = dragOffset - (selectedItem - (selectedItem - steps)) * itemHeight;
        if (!cyclic) visualOffset = dragOffset - (selectedItem - target) * itemHeight;
        boolean changed = target != selectedItem;
        selectedItem = target;
        dragOffset = visualOffset;
        settleAnimator = ValueAnimator.ofFloat(dragOffset, 0f);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(a -> {
            dragOffset = (Float) a.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        if (changed && onItemSelectedListener != null) onItemSelectedListener.onItemSelected(selectedItem);
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        dragOffset = 0f;
    }
}
