/*
 * Builds a carousel from a ViewPager plus a tip label and a row of indicator dots, all created in
 * code. setData makes one page view per model, and setViews stores views and models in parallel
 * lists. It then fills each page through the Adapter, wires clicks to the Delegate, rebuilds the
 * dots and resets to page 0. Autoplay is a Runnable posted on this view; touch, attach and detach
 * cancel or re-post it, and mAutoPlaying records whether it should be scheduled. The inner
 * PagerAdapter serves pages straight from mViews.
 */
package com.galravan.kaco.common.widgets.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每个数据一页，Adapter 负责把数据填进页面，Delegate 接收页面点击。
 * setData(models, tips) 时每页是一个 SimpleDraweeView；setData(layoutResId, models, tips) 时每页由该布局生成。
 * 开启自动播放（setAutoPlayAble + startAutoPlay）后每 autoPlayInterval 毫秒翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停。底部圆点指示当前页，tips 不为空时左下角显示当前页的文字。
 */
public class BGABanner extends RelativeLayout {

    /** 把 model 填进第 position 页的 itemView */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** 第 position 页被点击 */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final TextView mTipView;
    /**
     * Page views and models share indexes, so page i shows mModels.get(i); setViews refills both
     * lists together.
     */
    private final List<View> mViews = new ArrayList<>();
    private final List<Object> mModels = new ArrayList<>();
    /**
     * Tip text per page; it may be null or shorter than the page count, and pages without an entry
     * hide the tip label.
     */
    private List<String> mTips;
    private Adapter mAdapter;
    private Delegate mDelegate;
    /**
     * Receives forwarded page events; for onPageSelected the dots and tip are updated before it is
     * called.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlayAble = true;
    /**
     * True while the autoplay task is meant to be scheduled; touch and attach handling check it
     * before re-posting the task.
     */
    private boolean mAutoPlaying = false;
    private int mAutoPlayInterval = 3000;
    private final float mDensity;

    /**
     * Turns one page and then reposts itself, so a single post keeps the loop running until
     * removeCallbacks cancels it. With one page or none it still reposts itself but does not turn.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mViews.size();
            if (count > 1) {
                // With 3 pages the pager goes 0→1→2 with animation, then (2+1)%3 = 0 and jumps
                // back without animation.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, mAutoPlayInterval);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;

        mViewPager = new ViewPager(context);
        // A generated id lets the ViewPager take part in view state saving and restoring.
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new BannerPagerAdapter());
        // The banner keeps this listener for itself and forwards each callback, so
        // setOnPageChangeListener only replaces the forwarding target and the dots keep updating.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Added first, so the tip and the dots added later draw on top of the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int margin = dp(8);
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setTextSize(12);
        mTipView.setSingleLine(true);
        mTipView.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        tipParams.addRule(ALIGN_PARENT_START);
        tipParams.setMargins(margin, 0, margin, margin);
        addView(mTipView, tipParams);

        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.bottomMargin = margin;
        addView(mPointContainer, pointParams);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; 6dp at density 2.75 is 16.5 + 0.5 = 17px.
        return (int) (value * mDensity + 0.5f);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** 每页一个 SimpleDraweeView（居中裁剪） */
    public void setData(List<?> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        // Null models give no pages; the tips still go to setViews.
        int size = models == null ? 0 : models.size();
        for (int i = 0; i < size; i++) {
            SimpleDraweeView view = new SimpleDraweeView(getContext());
            view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            views.add(view);
        }
        setViews(views, models, tips);
    }

    /** 每页由 layoutResId 生成 */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        int size = models == null ? 0 : models.size();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < size; i++) {
            // Inflating with the pager as parent, but not attaching, gives the root its pager
            // layout params; instantiateItem attaches the view later.
            views.add(inflater.inflate(layoutResId, mViewPager, false));
        }
        setViews(views, models, tips);
    }

    @SuppressWarnings("unchecked")
    private void setViews(List<View> views, List<?> models, List<String> tips) {
        // Stopping cancels the pending tick, so after a restart the first automatic turn comes a
        // full interval after the new data. The old flag is kept so playback restarts only if it
        // was running, and startAutoPlay still refuses when there are now fewer than two pages.
        boolean wasPlaying = mAutoPlaying;
        stopAutoPlay();
        mViews.clear();
        mViews.addAll(views);
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mTips = tips;
        for (int i = 0; i < mViews.size(); i++) {
            final int position = i;
            final View view = mViews.get(i);
            // Pages are filled only here, so the adapter must be set before setData; without one
            // the pages stay blank.
            if (mAdapter != null) {
                mAdapter.fillBannerItem(this, view, mModels.get(i), i);
            }
            // mDelegate and mModels are read when the click happens, so a delegate set after
            // setData still receives clicks.
            view.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(BGABanner.this, view, mModels.get(position), position);
                }
            });
        }
        initIndicator();
        // getItemPosition returns POSITION_NONE, so this makes the pager drop every page and add
        // it again from the new list.
        mViewPager.getAdapter().notifyDataSetChanged();
        // updateIndicator is also called directly because the pager fires onPageSelected only when
        // the item actually changes, which it does not when the pager is already on 0.
        mViewPager.setCurrentItem(0, false);
        updateIndicator(0);
        if (wasPlaying) {
            startAutoPlay();
        }
    }

    private void initIndicator() {
        mPointContainer.removeAllViews();
        int count = mViews.size();
        // No dots for zero or one page; otherwise one 6dp dot per page with 3dp on each side.
        mPointContainer.setVisibility(count > 1 ? VISIBLE : GONE);
        if (count <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mPointContainer.addView(point, params);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            // Each page change builds a fresh oval for every dot; the current page's dot is white
            // and the others use the second colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPointContainer.getChildAt(i).setBackground(dot);
        }
        // Example: 5 pages with 3 tips show the label on pages 0 to 2 and hide it on pages 3 and
        // 4.
        if (mTips != null && position >= 0 && position < mTips.size()) {
            mTipView.setText(mTips.get(position));
            mTipView.setVisibility(VISIBLE);
        } else {
            mTipView.setVisibility(GONE);
        }
    }

    /** 是否允许自动播放；只有一页时不会播放 */
    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        // Disabling stops playback at once; enabling does not start it, so startAutoPlay must
        // still be called.
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        // Used from the next post on; a tick already scheduled keeps its old delay.
        mAutoPlayInterval = autoPlayInterval;
    }

    public void startAutoPlay() {
        // Cancelling first keeps at most one pending tick, so repeated calls don't stack posts and
        // speed up the rotation.
        stopAutoPlay();
        if (mAutoPlayAble && mViews.size() > 1) {
            mAutoPlaying = true;
            postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored, and valid ones jump without animation.
        if (item < 0 || item >= mViews.size()) {
            return;
        }
        mViewPager.setCurrentItem(item, false);
    }

    public int getItemCount() {
        return mViews.size();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** 手指按住时暂停自动播放，松开后继续 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only while autoplay is on: a press cancels the pending tick, and a lift or cancel
        // re-posts it a full interval later, so no automatic turn happens while pressed. The event
        // always goes on to the children.
        if (mAutoPlaying) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    removeCallbacks(mAutoPlayTask);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    removeCallbacks(mAutoPlayTask);
                    postDelayed(mAutoPlayTask, mAutoPlayInterval);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removes the task but leaves mAutoPlaying set, so attaching again resumes after
        // a full interval.
        if (mAutoPlaying) {
            removeCallbacks(mAutoPlayTask);
            postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViews.get(position);
            // Each position reuses one view object, so the view is removed from any parent it
            // still has before it is added to the container.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt on every setData.
            return POSITION_NONE;
        }
    }
}
