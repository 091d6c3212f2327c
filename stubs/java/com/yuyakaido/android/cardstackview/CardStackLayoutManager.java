// Stand-in for CardStackView 2.x (com.yuyakaido.android.cardstackview), which the registry does not
// serve: a RecyclerView layout manager that stacks the items as cards, the top card over up to
// visibleCount-1 smaller ones. The RecyclerView's own drag scrolling moves and tilts the top card;
// when the drag (or fling) ends past 30% of the card's size in an allowed direction the card is swiped
// away and the next one comes up, otherwise it goes back. Every step is reported to the listener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final float SWIPE_THRESHOLD = 0.3f;
    private static final float MAX_DEGREE = 20f;
    private static final float SCALE_INTERVAL = 0.95f;

    private final CardStackListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float translationInterval;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private List<Direction> directions = Direction.HORIZONTAL;

    private int topPosition;
    private float dx;
    private float dy;
    private boolean dragging;
    private int appearedPosition = RecyclerView.NO_POSITION;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.translationInterval = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) throw new IllegalArgumentException("VisibleCount must be greater than 0.");
        this.visibleCount = visibleCount;
        requestLayout();
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) topPosition = count;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int end = Math.min(topPosition + visibleCount, count);
        // the bottom card first, so the top card is drawn last
        for (int i = end - 1; i >= topPosition; i--) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, left, top, right, bottom);
        }
        applyTransforms();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (topPosition != appearedPosition && topPosition < state.getItemCount()) {
            final View topView = findViewByPosition(topPosition);
            if (topView != null) {
                appearedPosition = topPosition;
                final int position = topPosition;
                handler.post(() -> listener.onCardAppeared(topView, position));
            }
        }
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        // the whole data set was replaced: the top card is a new one
        appearedPosition = RecyclerView.NO_POSITION;
    }

    private float dragRatio() {
        float w = Math.max(1, getWidth());
        float h = Math.max(1, getHeight());
        return Math.min(1f, Math.max(Math.abs(dx) / w, Math.abs(dy) / h) / SWIPE_THRESHOLD);
    }

    private Direction dragDirection() {
        if (Math.abs(dx) >= Math.abs(dy)) return dx < 0 ? Direction.Left : Direction.Right;
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private void applyTransforms() {
        float ratio = dragRatio();
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            if (child == null) continue;
            int k = getPosition(child) - topPosition;
            if (k == 0) {
                child.setTranslationX(dx);
                child.setTranslationY(dy);
                child.setRotation(getWidth() == 0 ? 0f : dx / getWidth() * MAX_DEGREE);
                child.setScaleX(1f);
                child.setScaleY(1f);
            } else {
                // cards behind move one step up as the top card is dragged away
                float step = Math.max(0f, k - ratio);
                float scale = (float) Math.pow(SCALE_INTERVAL, step);
                child.setRotation(0f);
                child.setTranslationX(0f);
                child.setTranslationY(stackFrom == StackFrom.Top ? -translationInterval * step : 0f);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
    }

    private boolean hasTopCard() {
        return topPosition < getItemCount() && getChildCount() > 0;
    }

    @Override
    public boolean canScrollHorizontally() {
        return hasTopCard() && (directions.contains(Direction.Left) || directions.contains(Direction.Right));
    }

    @Override
    public boolean canScrollVertically() {
        return hasTopCard() && (directions.contains(Direction.Top) || directions.contains(Direction.Bottom));
    }

    @Override
    public int scrollHorizontallyBy(int d, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!hasTopCard()) return 0;
        dx -= d;
        onDrag();
        return d;
    }

    @Override
    public int scrollVerticallyBy(int d, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!hasTopCard()) return 0;
        dy -= d;
        onDrag();
        return d;
    }

    private void onDrag() {
        dragging = true;
        applyTransforms();
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || !dragging) return;
        dragging = false;
        Direction direction = dragDirection();
        if (dragRatio() >= 1f && directions.contains(direction)) {
            swipe(direction);
        } else {
            cancel();
        }
    }

    /**
     * Swiping here only advances topPosition, clears the drag offset and lays the stack out again,
     * so the top card vanishes at once; in CardStackView the swiped card first flies off the
     * screen in its direction before the next card takes its place.
     */
    private void swipe(Direction direction) {
        View topView = findViewByPosition(topPosition);
        int swiped = topPosition;
        topPosition++;
        dx = 0f;
        dy = 0f;
        listener.onCardSwiped(direction);
        if (topView != null) listener.onCardDisappeared(topView, swiped);
        requestLayout();
    }

    private void cancel() {
        View topView = findViewByPosition(topPosition);
        dx = 0f;
        dy = 0f;
        if (topView != null) {
            topView.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(150).start();
        }
        applyTransformsBehind();
        listener.onCardCanceled();
    }

    private void applyTransformsBehind() {
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            if (child != null && getPosition(child) != topPosition) {
                int k = getPosition(child) - topPosition;
                float scale = (float) Math.pow(SCALE_INTERVAL, k);
                child.setTranslationY(stackFrom == StackFrom.Top ? -translationInterval * k : 0f);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) return;
        topPosition = position;
        dx = 0f;
        dy = 0f;
        requestLayout();
    }
}
