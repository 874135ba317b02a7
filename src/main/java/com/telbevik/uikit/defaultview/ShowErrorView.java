/*
 * An error placeholder that inflates the message layout, with an icon, an error text and a reload
 * button. Values come from XML attributes, or defaults when those are absent. Once real sizes are
 * known, the content block is positioned vertically at a ratio of the container height. Clicks on
 * the button are forwarded to a ReloadListener. Public setters change the icon, texts and button
 * visibility after construction.
 */
package com.telbevik.uikit.defaultview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.uikit.R;

public class ShowErrorView extends LinearLayout {
    private ImageView imageView;
    private TextView textView;
    private Button btnReload;
    /**
     * Read only at click time, so a listener set after construction still receives clicks; while
     * it is null, clicks do nothing.
     */
    private ReloadListener reloadListener;

    public ReloadListener getReloadListener() {
        return reloadListener;
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public ShowErrorView(Context context) {
        super(context);
        // Empty strings and zeros make initView use the default message and button text, a hidden
        // button, ratio 4 and the layout's background.
        initView(context,0,"","",0,false,0);
    }

    public ShowErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowErrorView);
        // Missing attributes give 0, null or false; getString returns null for an absent string,
        // which TextUtils.isEmpty treats as empty.
        int resId = typedArray.getResourceId(R.styleable.ShowErrorView_resId, 0);
        String error = typedArray.getString(R.styleable.ShowErrorView_errorMsg);
        String btnMsg = typedArray.getString(R.styleable.ShowErrorView_btnMsg);
        boolean btnVisible = typedArray.getBoolean(R.styleable.ShowErrorView_btnVisible, false);
        float ratio = typedArray.getFloat(R.styleable.ShowErrorView_ratioTop, 0);
        int defaultColor = typedArray.getColor(R.styleable.ShowErrorView_defaultColor, 0);
        typedArray.recycle();
        initView(context, resId, error, btnMsg, ratio, btnVisible,defaultColor);
    }

    public ShowErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowErrorView);
        int resId = typedArray.getResourceId(R.styleable.ShowErrorView_resId, 0);
        String error = typedArray.getString(R.styleable.ShowErrorView_errorMsg);
        String btnMsg = typedArray.getString(R.styleable.ShowErrorView_btnMsg);
        boolean btnVisible = typedArray.getBoolean(R.styleable.ShowErrorView_btnVisible, false);
        float ratio = typedArray.getFloat(R.styleable.ShowErrorView_ratioTop, 0);
        int defaultColor = typedArray.getColor(R.styleable.ShowErrorView_defaultColor, 0);
        typedArray.recycle();
        initView(context, resId, error, btnMsg, ratio, btnVisible,defaultColor);
    }

    private void initView(Context context, int resId, String error, String btnMsg, float ratio, boolean btnVisible, int defaultColor) {
        LayoutInflater.from(context).inflate(R.layout.message, this);
        imageView = (ImageView) findViewById(R.id.message_icon);
        textView = (TextView) findViewById(R.id.message_info);
        btnReload = (Button) findViewById(R.id.btnReload);
        LinearLayout lly = (LinearLayout) findViewById(R.id.lly);
        LinearLayout layoutError = (LinearLayout) findViewById(R.id.layoutError);

        if (resId != 0) {//加载图片
            imageView.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(error)) {//自定义错误信息
            textView.setText(error);
        } else {//默认显示的错误信息
            textView.setText(context.getResources().getString(R.string.common_error_msg));
        }
        if (!TextUtils.isEmpty(btnMsg)) {
            btnReload.setText(btnMsg);
        } else {
            btnReload.setText(context.getResources().getString(R.string.common_btn));
        }
        if (btnVisible) {
            btnReload.setVisibility(VISIBLE);
        } else {
            btnReload.setVisibility(GONE);
        }
        final float finalMarginTop;
        // The ratio is in tenths of the container height; zero or negative falls back to 4, that
        // is 40%.
        if (ratio <= 0) {
            finalMarginTop = 4.0f;
        } else {
            finalMarginTop = ratio;
        }
        lly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is divided by 10 as an int first. For a layoutError height of 1000
                // and an lly height of 200, 1000/10 = 100, times 4 = 400, minus 200/2 = 100, which
                // gives a top margin of 300, so lly's center sits at 40% of the container.
                int height = (int) ((layoutError.getHeight()) / 10 * finalMarginTop - lly.getHeight() / 2);    // 设置距离父元素顶部距离（距离 * 父元素高度）
                // New params replace lly's own, so any margins or gravity from the layout file are
                // no longer applied and the width is always match_parent.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, height, 0, 0);
                lly.setLayoutParams(layoutParams);
                // The listener stays registered until both views have a nonzero height, because
                // earlier passes would compute the margin from zeros; after removal, later size
                // changes no longer move lly.
                if (layoutError.getHeight()>0&&lly.getHeight()>0) {
                    lly.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        // 0 keeps the background from the layout.
        if (defaultColor !=0) {
            layoutError.setBackgroundColor(defaultColor);
        }

        btnReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the button be pressed before any listener is set.
                if (reloadListener!=null){
                    reloadListener.reloadListener();
                }
            }
        });

    }

    /**
     * 设置显示图片
     *
     * @param resId
     */
    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * 按钮是否显示，刷新按钮
     *
     * @param visible
     */
    public void btnVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        if (visible) {
            btnReload.setVisibility(VISIBLE);
        } else {
            btnReload.setVisibility(GONE);
        }
    }

    /**
     * 设置按钮名称
     *
     * @param msg
     */
    public void setBtnMsg(String msg) {
        // No fallback here: unlike construction, an empty string shows an empty button instead of
        // the default text.
        btnReload.setText(msg);
    }

    /**
     * 设置错误信息
     *
     * @param msg
     */
    public void setErrorMsg(String msg) {
        // Also without fallback; an empty string clears the message instead of restoring the
        // default error text.
        textView.setText(msg);
    }

    /**
     * Called from the reload button's click handler on the UI thread.
     */
    public interface ReloadListener {
        void reloadListener();
    }
}
