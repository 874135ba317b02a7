package com.velsatro.driver.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsatro.driver.lib.ui.common.R;

/**
 * 自定义标题栏*/
public class TitleView extends FrameLayout {

    /**左侧布局*/
    private FrameLayout mFlLeft;
    /**标题*/
    private TextView mTvTitle;
    /**右侧文字布局*/
    private FrameLayout flRightTextLayout;
    /**右侧文字*/
    private TextView tvRight;
    /**右侧图片布局*/
    private FrameLayout flRightImgLayout;
    /**右侧图片*/
    private ImageView ivRight;

    public TitleView(Context context) {
        super(context);
        initView(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_common_include_title_bar_normal, this);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title_normal_content);
        mFlLeft = (FrameLayout) view.findViewById(R.id.fl_title_normal_left);
        if (context instanceof Activity) {
            mFlLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        }
        flRightImgLayout = (FrameLayout) view.findViewById(R.id.fl_title_normal_right_img);
        ivRight = (ImageView) view.findViewById(R.id.iv_title_normal_right_img);
        flRightTextLayout = (FrameLayout) findViewById(R.id.fl_title_normal_right_text);
        tvRight = (TextView) findViewById(R.id.tv_title_normal_right_text);
    }

    /**
     * 基础的标题栏包含返回和标题、默认点击按钮finish*/
    public void initTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 初始化标题栏*/
    public void initTitle(String title, OnClickListener leftListener) {
        mTvTitle.setText(title);
        if (leftListener != null) {
            mFlLeft.setOnClickListener(leftListener);
        }
    }

    public void setRightImg(int resId, OnClickListener rightListener) {
        flRightImgLayout.setVisibility(VISIBLE);
        if (rightListener != null) {
            flRightImgLayout.setOnClickListener(rightListener);
        }
        ivRight.setImageResource(resId);
    }

    public void setRightImgVisibility(int visibility) {
        flRightImgLayout.setVisibility(visibility);
    }

    public void setRightText(String content, OnClickListener rightListener) {
        flRightTextLayout.setVisibility(VISIBLE);
        if (rightListener != null) {
            flRightTextLayout.setOnClickListener(rightListener);
        }
        tvRight.setText(content);
    }

    public void setRightTextVisibility(int visibility) {
        flRightTextLayout.setVisibility(visibility);
    }
}
