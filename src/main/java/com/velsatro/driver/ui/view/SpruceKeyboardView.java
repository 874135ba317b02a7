package com.velsatro.driver.ui.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 描述 ${扩展KeyboardView 丰富键盘监听}
 */

public class SpruceKeyboardView extends KeyboardView {

    private SpruceKeyboardListener listener;

    public SpruceKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpruceKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpruceKeyboradListener(SpruceKeyboardListener listener) {
        this.listener = listener;
    }

    public SpruceKeyboardListener getSpruceKeyboardListener() {
        return this.listener;
    }

    public interface SpruceKeyboardListener {

        /**
         * 松开
         * @param primaryCode
         */
        void onRelease(int primaryCode);

        /**
         * 点击
         * @param primaryCode
         */
        void onPress(int primaryCode);

        /**
         * 按键
         * @param primaryCode the code corresponding to the key
         * @param keyCodes the codes of the key
         */
        void onKey(int primaryCode, int[] keyCodes);


    }
}
