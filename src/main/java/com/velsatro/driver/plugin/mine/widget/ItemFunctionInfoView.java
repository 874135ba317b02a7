/*
 * Row view that inflates a fixed layout with a left label, a right label and top and bottom
 * dividers, then fills them from XML attributes. Each constructor calls init once. Afterwards the
 * public setters change only the two labels' text or the right label's color, while icons and
 * dividers stay as they were set at inflation.
 */
package com.velsatro.driver.plugin.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velsatro.driver.plugin.mine.R;

public class ItemFunctionInfoView extends FrameLayout {

    private TextView tvLeft;

    private TextView tvRight;

    public ItemFunctionInfoView(Context context) {
        super(context);
        init(context, null);
    }

    public ItemFunctionInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemFunctionInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        // Inflation must come first, because the findViewById calls below search the children it
        // adds to this view.
        inflate(context, R.layout.mine_item_function_info, this);
        tvLeft = findViewById(R.id.tv_item_function_left);
        tvRight = findViewById(R.id.tv_item_function_right);

        View viewDividerTop = findViewById(R.id.view_divider_top);
        View viewDividerBottom = findViewById(R.id.view_divider_bottom);

        // Default style and default resource are both 0, so values come only from the XML
        // attributes and the theme.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attr, R.styleable.MineItemFunctionInfo, 0, 0);
        String leftContent = ta.getString(R.styleable.MineItemFunctionInfo_mine_left_content);
        Drawable leftDrawable = ta.getDrawable(R.styleable.MineItemFunctionInfo_mine_left_icon);
        if (leftDrawable != null) {
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // its minimum size first; an unset icon clears any drawable the layout gave the label.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            tvLeft.setCompoundDrawables(null, null, null, null);
        }
        tvLeft.setText(leftContent);

        String rightConent = ta.getString(R.styleable.MineItemFunctionInfo_mine_right_content);
        Drawable rightDrawable = ta.getDrawable(R.styleable.MineItemFunctionInfo_mine_right_icon);
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            // The right icon goes in the end slot, so it sits after the text.
            tvRight.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            tvRight.setCompoundDrawables(null, null, null, null);
        }
        tvRight.setText(rightConent);

        boolean isDividerTop = ta.getBoolean(R.styleable.MineItemFunctionInfo_mine_divider_top, false);
        boolean isDividerBottom = ta.getBoolean(R.styleable.MineItemFunctionInfo_mine_divider_bottom, false);
        // Both booleans are read before recycle because the array must not be used afterwards.
        // Each divider defaults to GONE, which takes no space, when its attribute is unset.
        ta.recycle();

        if (isDividerTop) {
            viewDividerTop.setVisibility(View.VISIBLE);
        } else {
            viewDividerTop.setVisibility(View.GONE);
        }

        if (isDividerBottom) {
            viewDividerBottom.setVisibility(View.VISIBLE);
        } else {
            viewDividerBottom.setVisibility(View.GONE);
        }
    }

    public void setLeftContent(String content) {
        tvLeft.setText(content);
    }

    public void setRightContent(String content) {
        tvRight.setText(content);
    }

    public void setRightContentColor(int color) {
        tvRight.setTextColor(color);
    }
}
