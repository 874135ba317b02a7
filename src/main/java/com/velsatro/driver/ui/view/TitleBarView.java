/*
 * A title bar built from an inflated layout with a left image, a title, an optional subtitle, and
 * two right-side slots that each hold an image and a text. Construction inflates the layout into
 * this view and caches the children. It then applies the XML attributes for title, right text and
 * right icon. When the context is an Activity, the left image is set to finish that Activity. The
 * public setters fill or reveal a slot and attach click listeners. Most of them skip null
 * arguments, so the existing text or listener stays in place.
 */
package com.velsatro.driver.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.lib.ui.common.R;

public class TitleBarView extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvSubTitle;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvRight;

    private ImageView ivRightSecond;
    private TextView tvRightSecond;

    public TitleBarView(Context context) {
        super(context);
        initView(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        // Passing this as the root attaches the layout's children to the bar, so the lookups below
        // search inside this bar.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_common_include_new_title_bar_narmal, this);
        ivLeft = (ImageView) view.findViewById(R.id.ivLeft);
        ivRight = (ImageView) view.findViewById(R.id.ivRight);
        tvRight = (TextView) view.findViewById(R.id.tvRight);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
        ivRightSecond = (ImageView) view.findViewById(R.id.ivRightSecond);
        tvRightSecond = (TextView) view.findViewById(R.id.tvRightSecond);
        if (attrs != null) {
            initTypedArray(context, attrs);
        }

        // When the view is created with a wrapping context rather than the Activity itself, no
        // back action is attached here. initTitle with a listener can supply one.
        if (context instanceof Activity) {
            ivLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        }
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        if (typedArray != null) {
            // A missing title attribute yields null, which the TextView shows as empty. The right
            // text and icon are applied only when their attributes are present.
            String title = typedArray.getString(R.styleable.TitleBarView_title);
            LogUtils.i("TitleBarView", title);
            initTitle(title);

            String rightText = typedArray.getString(R.styleable.TitleBarView_rightText);
            LogUtils.i("TitleBarView", rightText);
            if (rightText != null) {
                setRightText(rightText);
            }

            Drawable rightImage = typedArray.getDrawable(R.styleable.TitleBarView_rightIcon);
            if (rightImage != null) {
                setRightImg(rightImage);
            }
        }

        // recycle must come after the last read from the array.
        typedArray.recycle();
    }

    public void initTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * This is the only method that shows the subtitle. Other calls leave its visibility as the
     * layout defines it.
     */
    public void initTitle(String title,String subTitle) {
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        tvSubTitle.setVisibility(VISIBLE);
    }

    public TextView getTitleTv() {
        return this.tvTitle;
    }

    /**
     * A null listener keeps the current left action, such as the Activity finish set in initView.
     */
    public void initTitle(String title, OnClickListener leftClickListener) {
        if (title != null) {
            tvTitle.setText(title);
        }

        if (leftClickListener != null) {
            ivLeft.setOnClickListener(leftClickListener);
        }
    }

    /**
     * This overload always shows the image, even when no listener is given.
     */
    public void setRightImg(int imageRid, OnClickListener rightClickListener) {
        if (rightClickListener != null) {
            ivRight.setOnClickListener(rightClickListener);
        }

        ivRight.setImageResource(imageRid);
        ivRight.setVisibility(VISIBLE);
    }

    /**
     * The image is shown only when a listener is given. The picture itself comes from the layout
     * or an earlier call.
     */
    public void setRightImg(final OnClickListener rightClickListener) {
        if (rightClickListener != null) {
            ivRight.setOnClickListener(rightClickListener);
            ivRight.setVisibility(VISIBLE);
        }
    }

    public void setRightImg(final Drawable drawable) {
        if (drawable != null) {
            ivRight.setImageDrawable(drawable);
            ivRight.setVisibility(VISIBLE);
        }
    }

    public void setRightImgVisibility(int visibility) {
        ivRight.setVisibility(visibility);
    }

    /**
     * Text and listener are applied independently, and the slot becomes visible only when the text
     * is non-null.
     */
    public void setRightText(String text, OnClickListener rightClickListener) {
        if (rightClickListener != null) {
            tvRight.setOnClickListener(rightClickListener);
        }

        if (text != null) {
            tvRight.setText(text);
            tvRight.setVisibility(VISIBLE);
        }
    }

    public void setRightText(final String text) {
        if (text != null) {
            tvRight.setText(text);
            tvRight.setVisibility(VISIBLE);
        }
    }

    /**
     * This shows the text slot with whatever text it already holds, but only when a listener is
     * supplied.
     */
    public void setRightText(final OnClickListener rightClickListener) {
        if (rightClickListener != null) {
            tvRight.setOnClickListener(rightClickListener);
            tvRight.setVisibility(VISIBLE);
        }
    }

    /**
     * The second slot follows the same rules as setRightText.
     */
    public void setRightSecondText(String text, OnClickListener rightClickListener) {
        if (rightClickListener != null) {
            tvRightSecond.setOnClickListener(rightClickListener);
        }

        if (text != null) {
            tvRightSecond.setText(text);
            tvRightSecond.setVisibility(VISIBLE);
        }
    }

    /**
     * The image is always shown, whether or not a listener is given.
     */
    public void setRightSecondImg(int imageRid, OnClickListener rightClickListener) {
        if (rightClickListener != null) {
            ivRightSecond.setOnClickListener(rightClickListener);
        }

        ivRightSecond.setImageResource(imageRid);
        ivRightSecond.setVisibility(VISIBLE);
    }

    public void setRightTextVisibility(int visibility) {
        tvRight.setVisibility(visibility);
    }

    public ImageView getIvRight() {
        return ivRight;
    }


}
