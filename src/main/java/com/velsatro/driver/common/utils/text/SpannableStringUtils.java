/*
 * Builds styled text in segments. Each getBuilder or append call queues a text, and the setters
 * record a colour, bold or relative size for it. The queued text is written with those spans into
 * one SpannableStringBuilder when the next append or create comes. Styles therefore apply only to
 * the most recent segment and are reset afterwards.
 */
package com.velsatro.driver.common.utils.text;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 链式设置文字样式: 样式作用于最近一次 getBuilder/append 的文字
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private boolean bold;
        /**
         * -1 means no relative size, so passing exactly -1 to setProportion counts as unset.
         */
        private float proportion = -1;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        public Builder setBold() {
            this.bold = true;
            return this;
        }

        /** 字号相对倍数 */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        /**
         * Appends the pending text and spans its range: appending 'ab' after 'xyz' spans 3 to 5.
         * EXCLUSIVE_EXCLUSIVE keeps later appends from taking on the style. The style fields are
         * reset so the next segment starts plain. A null pending text returns early without
         * resetting, so its styles carry over to the next text.
         */
        private void applyLast() {
            if (text == null) return;
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (proportion != -1) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = null;
            hasForegroundColor = false;
            bold = false;
            proportion = -1;
        }
    }
}
