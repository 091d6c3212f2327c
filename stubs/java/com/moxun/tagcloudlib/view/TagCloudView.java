// Stand-in for TagCloudView (com.moxun.tagcloudlib), which the registry does not serve: a 3D tag cloud.
// Each adapter view sits on a sphere (the most popular tags at the front), is scaled, faded and tinted
// by its depth, and the sphere turns slowly by itself and follows the finger. Tapping a tag reports it
// to the OnTagClickListener.
package com.moxun.tagcloudlib.view;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TagCloudView extends ViewGroup {
    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private static final int FRONT_COLOR = 0xFFFFFFFF;
    private static final int BACK_COLOR = 0xFF999999;
    private static final float AUTO_STEP_DEGREES = 0.3f;
    private static final long FRAME_MS = 16;

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final int touchSlop;
    private TagsAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /** x, y, z of each child on the unit sphere, in child order. */
    private final List<float[]> points = new ArrayList<>();
    private Integer[] drawingOrder = new Integer[0];
    private float stepX = AUTO_STEP_DEGREES;
    private float stepY = AUTO_STEP_DEGREES;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean running;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (!dragging) rotate(stepX, stepY);
            postDelayed(this, FRAME_MS);
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes only reach ViewGroup here. The library's TagCloudView reads its own
        // attributes (autoScrollMode, radiusPercent, scrollSpeed, lightColor, darkColor), but this
        // stub ignores them. So this cloud always turns on its own at a fixed speed, with fixed
        // colours and radius.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        points.clear();
        if (adapter == null) return;
        final int n = adapter.getCount();
        // spread n points evenly over the sphere, then give the front-most ones to the most popular tags
        List<float[]> spots = new ArrayList<>();
        double golden = Math.PI * (3 - Math.sqrt(5));
        for (int j = 0; j < n; j++) {
            float y = 1f - 2f * (j + 0.5f) / n;
            float r = (float) Math.sqrt(1 - y * y);
            double theta = golden * j;
            spots.add(new float[]{(float) Math.cos(theta) * r, y, (float) Math.sin(theta) * r});
        }
        Collections.sort(spots, (a, b) -> Float.compare(b[2], a[2]));
        Integer[] byPopularity = new Integer[n];
        for (int i = 0; i < n; i++) byPopularity[i] = i;
        Arrays.sort(byPopularity, (a, b) -> Integer.compare(adapter.getPopularity(b), adapter.getPopularity(a)));
        float[][] assigned = new float[n][];
        for (int rank = 0; rank < n; rank++) assigned[byPopularity[rank]] = spots.get(rank);
        for (int i = 0; i < n; i++) {
            final View view = adapter.getView(getContext(), i, this);
            final int position = i;
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onItemClick(TagCloudView.this, v, position);
            });
            addView(view);
            points.add(assigned[i]);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (300 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(childSpec, childSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        positionChildren();
    }

    private void positionChildren() {
        int n = Math.min(getChildCount(), points.size());
        if (n == 0) return;
        int maxChild = 0;
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            maxChild = Math.max(maxChild, Math.max(c.getMeasuredWidth(), c.getMeasuredHeight()));
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - maxChild / 2f);
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            float[] p = points.get(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = (int) (cx + p[0] * radius - w / 2f);
            int top = (int) (cy + p[1] * radius - h / 2f);
            child.layout(left, top, left + w, top + h);
            float depth = (p[2] + 1f) / 2f; // 0 back .. 1 front
            float scale = 0.5f + 0.5f * depth;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * depth);
            if (adapter != null) adapter.onThemeColorChanged(child, (Integer) evaluator.evaluate(depth, BACK_COLOR, FRONT_COLOR));
        }
        drawingOrder = new Integer[n];
        for (int i = 0; i < n; i++) drawingOrder[i] = i;
        // the back is drawn first, the front last
        Arrays.sort(drawingOrder, (a, b) -> Float.compare(points.get(a)[2], points.get(b)[2]));
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (drawingOrder.length != childCount) return drawingPosition;
        return drawingOrder[drawingPosition];
    }

    /** Turns the sphere by degX about the horizontal axis and degY about the vertical one. */
    private void rotate(float degX, float degY) {
        double ax = Math.toRadians(degX);
        double ay = Math.toRadians(degY);
        float sinX = (float) Math.sin(ax), cosX = (float) Math.cos(ax);
        float sinY = (float) Math.sin(ay), cosY = (float) Math.cos(ay);
        for (float[] p : points) {
            float y1 = p[1] * cosX - p[2] * sinX;
            float z1 = p[1] * sinX + p[2] * cosX;
            float x2 = p[0] * cosY + z1 * sinY;
            float z2 = -p[0] * sinY + z1 * cosY;
            p[0] = x2;
            p[1] = y1;
            p[2] = z2;
        }
        positionChildren();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = true;
                float size = Math.max(1, Math.min(getWidth(), getHeight()));
                float degX = -dy / size * 180f;
                float degY = dx / size * 180f;
                rotate(degX, degY);
                // keep turning the way the finger went
                float len = (float) Math.hypot(degX, degY);
                if (len > 0) {
                    stepX = degX / len * AUTO_STEP_DEGREES;
                    stepY = degY / len * AUTO_STEP_DEGREES;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        postDelayed(ticker, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
