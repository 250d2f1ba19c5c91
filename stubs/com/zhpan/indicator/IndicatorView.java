/*
 * Stand-in for the indicator library of BannerViewPager 3.1.x (com.github.zhpanvip:viewpagerindicator, not served):
 * a row of page marks, the current one in the checked colour and width.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.utils.IndicatorUtils;

public class IndicatorView extends View {

    /** Indicator styles (IndicatorStyle): 0 circle, 2 dash (square corners), 4 round rectangle. */
    private static final int CIRCLE = 0;
    private static final int DASH = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int current;
    private int style = CIRCLE;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int normalWidth = IndicatorUtils.dp2px(8f);
    private int checkedWidth = IndicatorUtils.dp2px(8f);
    private int gap = IndicatorUtils.dp2px(8f);
    private int sliderHeight = -1;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorStyle(int style) {
        this.style = style;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setSliderGap(int gap) {
        this.gap = gap;
    }

    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (current >= pageSize) current = 0;
        requestLayout();
        invalidate();
    }

    /**
     * This stub jumps straight to the new page; the library also moves the checked mark smoothly
     * between pages from scroll offsets, which this stub never draws.
     */
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private int markHeight() {
        return sliderHeight > 0 ? sliderHeight : normalWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize <= 0 ? 0 : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
        setMeasuredDimension(width, markHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        float h = markHeight();
        for (int i = 0; i < pageSize; i++) {
            int w = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            rect.set(left, 0, left + w, h);
            float radius = style == DASH ? 0 : h / 2;
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += w + gap;
        }
    }
}
