/*
 * Draws one drawable under the tab titles of a MagicIndicator navigator and slides it as pages
 * scroll. onPositionDataProvide must first supply the title positions. onPageScrolled then
 * computes the edges for the current and next titles from the mode and offsets, blends them by the
 * scroll fraction into mLeft and mRight, and invalidates the view. onDraw sets the drawable's
 * bounds from those two edges.
 */
package com.galravan.kaco.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 用一张 Drawable 画的页签指示器（MagicIndicator 的 IPagerIndicator），滑动时跟着移到下一个标题下面。
 * mode 同 LinePagerIndicator：0 与标题同宽，1 与标题文字同宽，2 宽度固定为 drawableWidth 并居中。
 * 高度为 drawableHeight，yOffset 是离底边的距离（px）。
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Defaults to spanning the title's full width.
     */
    private int mMode = MODE_MATCH_EDGE;
    private Drawable mIndicatorDrawable;
    /**
     * Zero or less makes onDraw fall back to the drawable's intrinsic height.
     */
    private float mDrawableHeight;
    private float mDrawableWidth;
    private float mYOffset;
    /**
     * Inset applied on both sides in modes 0 and 1; mode 2 ignores it.
     */
    private float mXOffset;
    private List<PositionData> mPositionDataList;
    /**
     * Edges in px, written only by onPageScrolled. Both stay 0 until the first scroll, so nothing
     * is drawn before then.
     */
    private float mLeft;
    private float mRight;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is skipped with no drawable or when the edges meet or cross, for example when
        // xOffset exceeds half the title width.
        if (mIndicatorDrawable == null || mRight <= mLeft) {
            return;
        }
        float height = mDrawableHeight > 0 ? mDrawableHeight : mIndicatorDrawable.getIntrinsicHeight();
        // The bottom sits yOffset px above the view's bottom, and the top is height above that.
        int bottom = (int) (getHeight() - mYOffset);
        mIndicatorDrawable.setBounds((int) mLeft, (int) (bottom - height), (int) mRight, bottom);
        mIndicatorDrawable.draw(canvas);
    }

    private float leftOf(PositionData d) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return d.mContentLeft + mXOffset;
            case MODE_EXACTLY:
                // Centres drawableWidth on the title. A title spanning 100 to 200 with width 40
                // gives edges at 130 and 170.
                return d.mLeft + (d.width() - mDrawableWidth) / 2f;
            default:
                return d.mLeft + mXOffset;
        }
    }

    private float rightOf(PositionData d) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return d.mContentRight - mXOffset;
            case MODE_EXACTLY:
                return d.mLeft + (d.width() + mDrawableWidth) / 2f;
            default:
                return d.mRight - mXOffset;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // position is clamped into the list, and next stays on the last item, so scrolling at the
        // end never reads past the list.
        int current = Math.min(Math.max(position, 0), last);
        int next = Math.min(current + 1, last);
        PositionData a = mPositionDataList.get(current);
        PositionData b = mPositionDataList.get(next);
        // A linear blend: at offset 0.5, lefts of 0 and 100 give 50, and offset 0 gives the
        // current title exactly.
        mLeft = leftOf(a) + (leftOf(b) - leftOf(a)) * positionOffset;
        mRight = rightOf(a) + (rightOf(b) - rightOf(a)) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Only stored here; the indicator moves on the next onPageScrolled.
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Anything other than the three modes is rejected with IllegalArgumentException.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public Drawable getIndicatorDrawable() {
        return mIndicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable drawable) {
        mIndicatorDrawable = drawable;
        // Only the drawable setter invalidates the view. A change of mode, size or offset shows on
        // the next scroll or redraw.
        invalidate();
    }

    public float getDrawableHeight() {
        return mDrawableHeight;
    }

    public void setDrawableHeight(float drawableHeight) {
        mDrawableHeight = drawableHeight;
    }

    public float getDrawableWidth() {
        return mDrawableWidth;
    }

    public void setDrawableWidth(float drawableWidth) {
        mDrawableWidth = drawableWidth;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }
}
