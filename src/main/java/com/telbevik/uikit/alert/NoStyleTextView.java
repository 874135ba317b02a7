/*
 * A TextViewItem whose fill repeats the base steps (visibility, plain or HTML text, color, size,
 * gravity, movement method, line spacing, background and top image) but never calls setTypeface,
 * so the TextView keeps whatever typeface it already has.
 */
package com.telbevik.uikit.alert;

import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class NoStyleTextView extends TextViewItem<NoStyleTextView> {

    @Override
    public void fill(TextView textView) {
        textView.setId(id);

        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (isHtml) {
                textView.setText(Html.fromHtml(text.toString()));
            } else {
                textView.setText(text);
            }
            textView.setTextColor(textColor);
            textView.setTextSize(textSizeUnit, textSize);
            int style = textStyle == TextViewItem.TEXTSTYLE_UNDEFINED ? Typeface.NORMAL : textStyle;
            textView.setGravity(gravity);
            textView.setMovementMethod(movementMethod);
            // lineSpacingExtra is in dp; multiplying by density gives px, so 3 dp at density 2
            // adds 6 px per line.
            float scale = textView.getContext().getResources().getDisplayMetrics().density;
            textView.setLineSpacing(lineSpacingExtra * scale, lineSpacingMultiplier);
            fillBackground(textView);
            drawTop(textView);
        }

    }
}
