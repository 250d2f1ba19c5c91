/*
 * Builds styled text by appending onto one SpannableStringBuilder, one call after another. Each
 * space or image takes a single placeholder character that carries its span. create() hands back
 * that same builder, so appends made after it still change the returned text.
 */
package com.belromex.base.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * A small span builder: text, fixed-width spaces and inline images. In the with(TextView) form,
 * create() also sets the text on that view.
 */
public final class SpanUtils {
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;

    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private TextView textView;

    public SpanUtils(Context context) {
        this.context = context;
    }

    public static SpanUtils with(TextView textView) {
        SpanUtils utils = new SpanUtils(textView.getContext());
        utils.textView = textView;
        return utils;
    }

    public SpanUtils append(CharSequence text) {
        // Null text is skipped and the chain goes on.
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /** A blank of the given width in pixels. */
    public SpanUtils appendSpace(int size) {
        // One space character that SpaceSpan measures at size pixels: appendSpace(12) adds one
        // character that takes 12px.
        return appendSpan(" ", new SpaceSpan(size));
    }

    public SpanUtils appendImage(@DrawableRes int resId) {
        return appendImage(resId, ALIGN_BOTTOM);
    }

    /** An image at its intrinsic size; align is one of the ALIGN_ constants (ImageSpan's values). */
    public SpanUtils appendImage(@DrawableRes int resId, int align) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A null drawable adds nothing to the text.
        if (drawable == null) {
            return this;
        }
        // ImageSpan draws at the drawable's bounds, so without them the image would have no size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return appendSpan("\uFFFC", new ImageSpan(drawable, align));
    }

    public SpannableStringBuilder create() {
        if (textView != null) {
            textView.setText(builder);
        }
        return builder;
    }

    private SpanUtils appendSpan(String placeholder, Object span) {
        int start = builder.length();
        builder.append(placeholder);
        // Exclusive at both ends, so later text does not join the span: at length 5 the
        // placeholder span covers only [5, 6).
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    private static final class SpaceSpan extends ReplacementSpan {
        private final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                int bottom, Paint paint) {
        }
    }
}
