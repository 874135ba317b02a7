/*
 * A TextView that draws icon glyphs by applying the bundled iconfont typeface.
 */
package com.telbevik.uikit.iconfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.telbevik.uikit.R;

/**
 * 用 iconfont 字体显示图标的 TextView
 */
public class IconFontView extends AppCompatTextView {

    public IconFontView(Context context) {
        this(context, null);
    }

    public IconFontView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors both chain to this one, so the typeface is set
        // whether the view is built in code or inflated from XML.
        setTypeface(ResourcesCompat.getFont(context, R.font.iconfont));
    }
}
