/*
 * A text view styled as a rounded label, with centred secondary-colour text of at most two lines,
 * ellipsized at the end and padded horizontally. Every constructor runs initView, which applies
 * this style and gives the view layout params of wrap-content width and 43 dp height. The setLabel
 * methods later change those params, converting the given dp values with DisplayUtil.dp2px. Each
 * of them resets whichever dimension it does not take back to its default.
 */
package com.velsatro.driver.newui.check.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.DisplayUtil;

public class DirectLabelView extends AppCompatTextView {

    private Context mContext;

    /**
     * Default height in pixels and default width (WRAP_CONTENT), both reapplied by setLabelWidth
     * and setLabelHeight.
     */
    private int defaultHeight;

    private int defaultWidth;

    public DirectLabelView(Context context) {
        super(context, null);
        initView(context, null);
    }

    public DirectLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DirectLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;

        defaultHeight = DisplayUtil.dp2px(43);
        defaultWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

        int padding = DisplayUtil.dp2px(6F);
        // Already converted with dp2px, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        int textSize = DisplayUtil.dp2px(14F);

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_page);
        setBackground(drawable);
        setPadding(padding, 0, padding, 0);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(2);
        setTextColor(mContext.getResources().getColor(R.color.text_color_secondary));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = getLayoutParams();
        // 构造时尚未设置布局参数
        if (params == null) {
            params = new ViewGroup.LayoutParams(defaultWidth, defaultHeight);
        }
        // Both dimensions are assigned even when params already exist, so the defaults always hold
        // after construction.
        params.width = defaultWidth;
        params.height = defaultHeight;
        setLayoutParams(params);
    }


    /**
     * 设置宽度、高度
     * @param width
     * @param height
     */
    public void setLabelWidthHeight(int width, int height) {
        // Takes dp values. It relies on layout params already being set, which initView provides
        // for a newly built view.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = DisplayUtil.dp2px(width);
        layoutParams.height = DisplayUtil.dp2px(height);
        setLayoutParams(layoutParams);
    }

    /**
     * 设置宽度
     * @param width
     */
    public void setLabelWidth(int width) {
        // Height returns to the 43 dp default, so a height set earlier through setLabelHeight is
        // lost.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = DisplayUtil.dp2px(width);
        layoutParams.height = defaultHeight;
        setLayoutParams(layoutParams);
    }

    /**
     * 设置高度
     * @param height
     */
    public void setLabelHeight(int height) {
        // Width returns to WRAP_CONTENT, so a width set earlier through setLabelWidth is lost.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = DisplayUtil.dp2px(height);
        layoutParams.width = defaultWidth;
        setLayoutParams(layoutParams);
    }
}
