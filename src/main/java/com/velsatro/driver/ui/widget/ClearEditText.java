/*
 * Edit text that shows a clear icon in the end slot only while it has focus and holds text, and
 * empties itself when that icon is tapped. Focus changes and every text change both recompute
 * visibility through setClearIconVisible. A tap on the icon clears the text, calls the optional
 * OnClearListener and consumes the event. A static helper builds a sideways shake animation.
 */
package com.velsatro.driver.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框: 有焦点且有内容时显示右侧清除图标
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private OnClearListener onClearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An end drawable set in the layout becomes the icon; otherwise the platform clear icon is
        // used.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Bounds must be set because setCompoundDrawablesRelative draws with the drawable's
        // current bounds and does not size it.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Starts hidden, so an inflated field that already has text shows no icon until it gains
        // focus.
        setClearIconVisible(false);
        // This takes the view's focus listener slot; a later setOnFocusChangeListener call would
        // remove the icon's focus handling.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_UP while the icon is shown, with x between the start of the total
        // right padding and the plain right padding; e.g. width 300, total right padding 60 and
        // right padding 10 accept x between 240 and 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // setText fires the text watcher, which hides the icon again because the text is now
            // empty.
            setText("");
            if (onClearListener != null) {
                onClearListener.onClear();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }

    /** 左右晃动 counts 次的动画 */
    public static Animation shakeAnimation(int counts) {
        // The view moves up to 10 px sideways; CycleInterpolator swings it back and forth between
        // about -10 and +10 px, counts times within the 1000 ms duration.
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(1000);
        return animation;
    }

    public interface OnClearListener {
        void onClear();
    }
}
