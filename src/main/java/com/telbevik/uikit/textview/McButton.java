/*
 * A FrameLayout-based button that inflates a layout holding a progress bar, an image and a text
 * view, and styles itself from XML attributes read in the three-argument constructor. Its
 * background is a state list of rounded rectangles built from the pressed, normal and disabled
 * colors. startLoading shows the progress bar and a loading text. finishLoading shows a finished
 * text and posts reset on a shared main-thread handler one second later. reset then restores the
 * icon and the text kept under CONTENT_KEY in the map, which initView and setText keep current.
 */
package com.telbevik.uikit.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbevik.uikit.R;
import com.telbevik.uikit.alert.Utils;

import java.util.HashMap;

public class McButton extends FrameLayout {

    /**
     * Used in sp when no textSize attribute is set, because TextView.setTextSize(float) reads its
     * argument as sp.
     */
    private final int DEFAULT_FONT_SIZE = 16;
    /**
     * button color
     */
    private int normalColor;
    private int pressedColor;
    /**
     * Fill for the catch-all entry in getStateListDrawable, which is the one drawn when the view
     * is not enabled.
     */
    private int enabledColor;
    /**
     * 四角弧度
     */
    private int radiusSize;

    /**
     * button text box layout property
     */
    private int gravity;

    /**
     * button border
     */
    private int frameSize;
    /**
     * Stroke color, drawn only when frameSize is above zero.
     */
    private int frameColor;

    private String buttonText;

    /**
     * Holds pixels from the attribute until initView converts it; afterwards it is the value last
     * passed to TextView.setTextSize.
     */
    private float buttonTextSize;

    private int buttonTextColor;

    /**
     * Applied as the minimum height, with 44 dp as the default.
     */
    private int buttonHeight;

    /**
     * Drawable resource id for the left image, with -1 meaning none; reset uses it to decide
     * whether the image is visible.
     */
    private int icon;

    /**
     * Static, so one main-looper handler is shared by every instance, while removing resetRunnable
     * cancels only this button's pending reset.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Last reset posted by finishLoading; startLoading cancels it so a pending reset cannot
     * overwrite a new loading text.
     */
    private Runnable resetRunnable;

    private ProgressBar mcBtnPb;
    private ImageView mcBtnIv;
    private TextView mcBtnTv;

    /**
     * Keeps the real button text so reset can restore it after the loading texts have replaced
     * what the TextView shows.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private final String CONTENT_KEY = "buttonText";

    public McButton(Context context) {
        this(context, null);
    }

    public McButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public McButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from the XML fall back to the defaults given here, and defStyleAttr
        // lets a theme attribute supply values too.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MCButtonStyle, defStyleAttr, 0);
        if (ta != null) {
            normalColor = ta.getColor(R.styleable.MCButtonStyle_normal_color, Color.parseColor("#15BB5C"));
            pressedColor = ta.getColor(R.styleable.MCButtonStyle_pressed_color, Color.parseColor("#109549"));
            enabledColor = ta.getColor(R.styleable.MCButtonStyle_enabled_color, Color.parseColor("#D9D9D9"));
            radiusSize = (int) ta.getDimension(R.styleable.MCButtonStyle_radius_size, Utils.dp2px(context, 22));
            gravity = ta.getInt(R.styleable.MCButtonStyle_android_gravity, Gravity.CENTER);
            // Gives -1 when unset, and getSolidRectDrawable then draws no border because it
            // strokes only widths above zero.
            frameSize = (int) ta.getFloat(R.styleable.MCButtonStyle_frame_size, -1);
            frameColor = ta.getColor(R.styleable.MCButtonStyle_frame_color, Color.WHITE);
            // buttonText stays null when no text attribute is given.
            if (ta.getText(R.styleable.MCButtonStyle_android_text) != null) {
                buttonText = ta.getText(R.styleable.MCButtonStyle_android_text).toString();
            }
            // -1 marks an unset size for initView.
            buttonTextSize = ta.getDimension(R.styleable.MCButtonStyle_android_textSize, -1);
            buttonTextColor = ta.getColor(R.styleable.MCButtonStyle_android_textColor, Color.parseColor("#FFFFFF"));
            icon = ta.getResourceId(R.styleable.MCButtonStyle_icon, -1);
            ta.recycle();
        }

        // Height is read with a one-entry attribute array, so index 0 is android:height.
        TypedArray heightTa = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.height}, defStyleAttr, 0);
        if (heightTa != null) {
            buttonHeight = (int) heightTa.getDimension(0, Utils.dp2px(context, 44));
            heightTa.recycle();
        }

        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children directly, so
        // findViewById on the result finds them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mc_image_button_layout, this);

        mcBtnPb = view.findViewById(R.id.mcBtnPb);
        mcBtnIv = view.findViewById(R.id.mcBtnIv);
        mcBtnTv = view.findViewById(R.id.mcBtnTv);
        mcBtnTv.setText(buttonText);
        mcBtnTv.setTextColor(buttonTextColor);
        if (buttonTextSize > -1) {
            // getDimension returned pixels, so the value goes through Utils.px2dip before reaching
            // setTextSize.
            buttonTextSize = Utils.px2dip(getContext(), (int) buttonTextSize);
            mcBtnTv.setTextSize(buttonTextSize);
        }else {
            buttonTextSize = DEFAULT_FONT_SIZE;
            mcBtnTv.setTextSize(DEFAULT_FONT_SIZE);
        }
        // The content can make the view taller, but never shorter than buttonHeight.
        setMinimumHeight(buttonHeight);
        // Does nothing when icon is -1, leaving the image view as the layout defines it.
        setLeftImage(icon);
        setBackgroundDrawable(getStateListDrawable(getSolidRectDrawable(radiusSize, pressedColor, frameSize, frameColor),
                getSolidRectDrawable(radiusSize, normalColor, frameSize, frameColor)));
        // 空的点击监听，使按钮可点击以显示按下状态
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (map != null) {
            map.put(CONTENT_KEY, buttonText);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * 获取一个stateListDrawable
     *
     * @param pressDrawable   按下状态图片
     * @param noramlDrawable 通常状态图片
     */
    public StateListDrawable getStateListDrawable(Drawable pressDrawable, Drawable noramlDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so enabled-and-pressed must come
        // before enabled-only, and the empty set last catches every other state, including
        // disabled.
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, pressDrawable); //按下图片
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, noramlDrawable);                              //通常图片
        //禁用状态图片
        GradientDrawable illegalDrawable = getSolidRectDrawable(radiusSize, enabledColor, frameSize, frameColor); //enable图片
        stateListDrawable.addState(new int[]{}, illegalDrawable);
        return stateListDrawable;
    }

    /**
     * 获取一个纯色矩形Drawable
     *
     * @param width  圆角半径
     * @param color  矩形颜色
     * @param stroke 边框尺寸
     * @param sc     边框颜色
     */
    public static GradientDrawable getSolidRectDrawable(int width, int color, int stroke, int sc) {
        GradientDrawable solidDrawable = new GradientDrawable();
        solidDrawable.setCornerRadius(width);
        solidDrawable.setColor(color);
        // A stroke of zero or -1 leaves the rectangle without a border.
        if (stroke > 0) {
            solidDrawable.setStroke(stroke, sc);
        }
        solidDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return solidDrawable;
    }


    public void setText(final String buttonTexts) {
        // The text is stored before it is shown, so a later reset restores it; this also replaces
        // any loading text on screen.
        this.buttonText = buttonTexts;
        if (mcBtnTv != null) mcBtnTv.setText(buttonText);
        if (map != null) {
            map.put(CONTENT_KEY, buttonText);
        }
    }

    public String getText() {
        return buttonText;
    }

    public void setTextSize(int buttonTextSize) {
        // No pixel conversion happens here, unlike in initView; the value goes straight to
        // TextView as sp.
        this.buttonTextSize = buttonTextSize;
        if (mcBtnTv != null) mcBtnTv.setTextSize(buttonTextSize);
    }

    public void setTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
        if (mcBtnTv != null) mcBtnTv.setTextColor(buttonTextColor);
    }

    public void startLoading() {
        // Cancels a reset still pending from finishLoading, which would otherwise replace the
        // loading text.
        if (resetRunnable != null) handler.removeCallbacks(resetRunnable);
        if (mcBtnPb != null) mcBtnPb.setVisibility(VISIBLE);
        if (mcBtnIv != null) mcBtnIv.setVisibility(GONE);
        // The stored text stays in map, so reset can bring it back.
        if (mcBtnTv != null) mcBtnTv.setText("正在加载");
    }

    public void setLeftImage(int resource) {
        // -1 means no icon; the current icon and visibility are then left unchanged.
        if (resource == -1) {
            return;
        }
        icon = resource;
        if (mcBtnPb != null) mcBtnPb.setVisibility(INVISIBLE);
        if (mcBtnIv != null) {
            mcBtnIv.setVisibility(VISIBLE);
            mcBtnIv.setImageResource(resource);
        }
    }

    public void finishLoading() {
        if (mcBtnPb != null) mcBtnPb.setVisibility(INVISIBLE);
        if (mcBtnIv != null) mcBtnIv.setVisibility(VISIBLE);
        if (mcBtnTv != null) mcBtnTv.setText("加载完成");
        resetRunnable = new Runnable() {
            @Override
            public void run() {
                reset();
            }
        };
        // Runs reset on the main looper 1000 ms later unless startLoading removes it first.
        handler.postDelayed(resetRunnable, 1000);
    }

    private void reset() {
        if (mcBtnPb != null) mcBtnPb.setVisibility(GONE);
        // The image is shown only when an icon was set, through XML or setLeftImage.
        if (mcBtnIv != null) mcBtnIv.setVisibility(icon != -1 ? VISIBLE : GONE);
        if (mcBtnTv != null && map != null && map.size() > 0) {
            // Restores the text last stored by initView or setText.
            String text = map.get(CONTENT_KEY) + "";
            mcBtnTv.setText(text);
        }
    }

    /**
     * Text set directly on the returned view is not copied into buttonText or map, so a later
     * reset puts the stored text back.
     */
    public TextView getTextView() {
        return mcBtnTv;
    }
}
