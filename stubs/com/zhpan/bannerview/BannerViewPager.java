/*
 * Stand-in for BannerViewPager 3.1.x (com.github.zhpanvip:BannerViewPager, not served): a FrameLayout holding a
 * ViewPager2 and an IndicatorView, with the fluent setters, create/refreshData and the auto-play the app uses.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.utils.IndicatorUtils;

import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout implements DefaultLifecycleObserver {

    /** PageStyle.MULTI_PAGE_SCALE: side pages shrink. */
    private static final int MULTI_PAGE_SCALE = 8;
    private static final long INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private final IndicatorView innerIndicator;
    private IndicatorView indicatorView;
    private BaseBannerAdapter<T, VH> adapter;
    private int indicatorStyle;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int normalWidth = IndicatorUtils.dp2px(8f);
    private int checkedWidth = IndicatorUtils.dp2px(8f);
    private int sliderGap = IndicatorUtils.dp2px(8f);
    private int sliderHeight = -1;
    private int revealLeft;
    private int revealRight;
    private int pageMargin;
    private int pageStyle;
    private boolean looping;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int size = adapter == null ? 0 : adapter.getItemCount();
            if (size > 1) {
                // From the last page this wraps to page 0 (with 3 pages, 2 goes to (2+1)%3 = 0)
                // and smooth-scrolls back over every page, whereas the library in its default
                // looping mode keeps moving forward through a large virtual page count.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % size, true);
                handler.postDelayed(this, INTERVAL);
            } else {
                looping = false;
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        innerIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = IndicatorUtils.dp2px(10f);
        addView(innerIndicator, lp);
        indicatorView = innerIndicator;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.onPageSelected(position);
            }
        });
    }

    public BaseBannerAdapter<? extends T, ? extends VH> getAdapter() {
        return adapter;
    }

    /** Also takes the adapter on a pager typed BannerViewPager<*, *>. */
    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter<? extends T, ? extends VH> adapter) {
        this.adapter = (BaseBannerAdapter<T, VH>) adapter;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        return this; // the marks move page by page whatever the mode
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        indicatorStyle = style;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        sliderGap = gap;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        sliderHeight = height;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        applyIndicator();
        return this;
    }

    /** Shows the pages' marks in the given view (placed by the caller) instead of the built-in one. */
    public BannerViewPager<T, VH> setIndicatorView(IndicatorView view) {
        indicatorView = view;
        innerIndicator.setVisibility(view == innerIndicator ? View.VISIBLE : View.GONE);
        applyIndicator();
        indicatorView.setPageSize(adapter == null ? 0 : adapter.getItemCount());
        indicatorView.onPageSelected(viewPager.getCurrentItem());
        return this;
    }

    public BannerViewPager<T, VH> setRevealWidth(int left, int right) {
        revealLeft = left;
        revealRight = right;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int margin) {
        pageMargin = margin;
        return this;
    }

    public BannerViewPager<T, VH> setPageStyle(int style) {
        pageStyle = style;
        return this;
    }

    /** Stops auto-play while the owner is paused, as onPause/onResume do. */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    /** Builds the pager with the adapter and the options set so far. */
    public void create() {
        if (adapter == null) throw new IllegalArgumentException("You must set adapter for BannerViewPager");
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        if (revealLeft > 0 || revealRight > 0) {
            pages.setPadding(revealLeft + pageMargin, 0, revealRight + pageMargin, 0);
            pages.setClipToPadding(false);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) transformer.addTransformer(new MarginPageTransformer(pageMargin));
        if (pageStyle == MULTI_PAGE_SCALE) {
            transformer.addTransformer((page, position) -> {
                float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
                page.setScaleY(scale);
            });
        }
        viewPager.setPageTransformer(transformer);
        viewPager.setAdapter(adapter);
        applyIndicator();
    }

    /** Shows the given pages from the first one and restarts auto-play. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        if (viewPager.getAdapter() != adapter) viewPager.setAdapter(adapter);
        adapter.setData(list);
        viewPager.setCurrentItem(0, false);
        indicatorView.setPageSize(adapter.getItemCount());
        indicatorView.onPageSelected(0);
        indicatorView.setVisibility(adapter.getItemCount() > 1 ? View.VISIBLE : View.INVISIBLE);
        stopLoop();
        startLoop();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void onPause() {
        stopLoop();
    }

    public void onResume() {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void startLoop() {
        // Only the lifecycle, detaching or refreshData stop auto-play in this stub; unlike the
        // library, touching the pager does not pause it.
        if (looping || adapter == null || adapter.getItemCount() < 2) return;
        looping = true;
        handler.postDelayed(loop, INTERVAL);
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(loop);
    }

    private void applyIndicator() {
        indicatorView.setIndicatorStyle(indicatorStyle);
        indicatorView.setSliderColor(normalColor, checkedColor);
        indicatorView.setSliderWidth(normalWidth, checkedWidth);
        indicatorView.setSliderGap(sliderGap);
        indicatorView.setSliderHeight(sliderHeight);
    }
}
