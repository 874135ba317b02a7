/*
 * Builds styled text from a full string and an ordered list of segments. The whole text gets a
 * default size. Each segment found gets its own size, color and bold, or, when it has a radius, a
 * replacement span that draws it as a rounded colored tag. Each search starts at the end of the
 * previous match, so segments must be listed in the order they appear in the text.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * 一段文字里分段设置字号、颜色、加粗、圆角背景
 */
public class TextColorSizeHelper {

    /**
     * @param text        全部文字
     * @param spanInfos   按出现顺序的分段
     * @param defaultSize 默认字号(px)
     */
    public static CharSequence getTextSpan(Context context, String text, List<SpanInfo> spanInfos, int defaultSize) {
        SpannableString span = new SpannableString(text);
        // Every character starts with the default size, and segment spans are layered on top of
        // it.
        span.setSpan(new AbsoluteSizeSpan(defaultSize), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int from = 0;
        for (SpanInfo info : spanInfos) {
            // A null or empty segment is skipped and does not move the search position.
            if (info.text == null || info.text.isEmpty()) continue;
            // Searching from the previous match's end maps repeated words to successive
            // occurrences: for "a-a" with segments "a" and "a", the first styles index 0 and the
            // second index 2. A segment that is not found is skipped and leaves from unchanged.
            int start = text.indexOf(info.text, from);
            if (start < 0) continue;
            int end = start + info.text.length();
            from = end;
            if (info.radius > 0) {
                span.setSpan(new RoundBackgroundSpan(info), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A tag segment gets only the replacement span, which draws its own size, color
                // and weight, so the plain spans below are not added.
                continue;
            }
            span.setSpan(new AbsoluteSizeSpan(info.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(info.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (info.bold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * Look of one segment, with sizes in pixels; bgColor and radius matter only for tags, and
     * radius 0 means plain styling.
     */
    public static class SpanInfo {
        String text;
        int textSize;
        int textColor;
        int bgColor;
        int radius;
        boolean bold;

        /**
         * Plain segment without a background: radius 0 routes it to the size, color and bold
         * spans.
         */
        public SpanInfo(String text, int textSize, int textColor, boolean bold) {
            this(text, textSize, textColor, 0, 0, bold);
        }

        public SpanInfo(String text, int textSize, int textColor, int bgColor, int radius, boolean bold) {
            this.text = text;
            this.textSize = textSize;
            this.textColor = textColor;
            this.bgColor = bgColor;
            this.radius = radius;
            this.bold = bold;
        }
    }

    /** 圆角背景标签 */
    private static class RoundBackgroundSpan extends ReplacementSpan {
        private final SpanInfo info;

        RoundBackgroundSpan(SpanInfo info) {
            this.info = info;
        }

        private Paint textPaint(Paint paint) {
            // Copies the line's paint so the segment's size and fake bold do not change the paint
            // used for the rest of the text.
            Paint p = new Paint(paint);
            p.setTextSize(info.textSize);
            p.setFakeBoldText(info.bold);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves the text width plus four radii, while the drawn background adds only one
            // radius on each side, which leaves a gap of two radii after it; 40 px of text with
            // radius 4 takes 56 px and has a 48 px background.
            return (int) textPaint(paint).measureText(text, start, end) + info.radius * 4;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = textPaint(paint);
            float width = p.measureText(text, start, end) + info.radius * 2;
            Paint.FontMetrics fm = p.getFontMetrics();
            // The background runs from the font's ascent to its descent around baseline y, so its
            // height follows the segment's text size, not the line height.
            float textTop = y + fm.ascent;
            float textBottom = y + fm.descent;
            p.setColor(info.bgColor);
            canvas.drawRoundRect(new RectF(x, textTop, x + width, textBottom), info.radius, info.radius, p);
            p.setColor(info.textColor);
            // Text starts one radius in from the left edge, which centres it horizontally in the
            // background.
            canvas.drawText(text, start, end, x + info.radius, y, p);
        }
    }
}
