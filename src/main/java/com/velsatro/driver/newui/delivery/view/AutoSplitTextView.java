/*
 * A TextView that rewraps its own text by inserting line breaks wherever a line would run past the
 * available width, measuring character by character with the view's Paint. onMeasure runs the
 * rewrap only when the feature is enabled and the view already has a nonzero size. It then
 * replaces the text and lets the normal measure pass continue. The tail text has its width
 * measured and logged, but it does not change where lines break.
 */
package com.velsatro.driver.newui.delivery.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velsatro.driver.common.utils.LogUtils;

public class AutoSplitTextView extends AppCompatTextView {

    private boolean mEnabled = true;//自动分隔是否启用，即对TextView的横向自适应处理是否启用
    private String tailString;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置是否启用对TextView的横向自适应处理
     */
    public void setAutoSplitEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTailText(String tailString) {
        this.tailString = tailString;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the size from the previous layout, so the first measure pass, while the size is
        // still 0, skips the rewrap, and later passes apply it.
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0)
            if (mEnabled) {
                String newText = autoSplitText(this);
                if (!TextUtils.isEmpty(newText)) setText(newText);
            }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 解决系统的文本框的文字当内容过多的时候，文字只会在一行显示，不会换行。而强制换行的显示需要使用回车，这样固定了位置，不具有自适应性。
     * 处理方法：
     * 1、对文本框的摆放位置使用固定的位置，不自适应。
     * 2、如果想自适应，就需要自行处理文字的换行。
     */
    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); //原始文本
        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        // Available width excludes left and right padding; every per-line and per-character test
        // below compares against this value.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        float textWidth = tailString == null ? 0 : tvPaint.measureText(tailString);
        LogUtils.d("Test", "tailWidth = " + textWidth);
        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            LogUtils.d("Test", "lineText = " + rawTextLine);
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // When a character overflows, cnt is decremented after the break so the same
                // character is measured again at the start of the new line.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;

                    // The lineWidth == chWidth test places a character that is wider than the
                    // whole line on a line of its own, so the retry cannot loop forever. For
                    // example, with tvWidth 100 and 40-wide characters, the widths run 40 and 80;
                    // at 120 a break is added, lineWidth resets, and the third character starts
                    // the next line at 40.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --cnt;
                    }
                }
            }

            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // Every line was followed by a newline, so the final one is removed unless the
            // original ended with one. For "a\n", split gives ["a"], which produces "a\n" and
            // keeps the break; an empty text gives "\n", which is trimmed back to "".
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }
}
