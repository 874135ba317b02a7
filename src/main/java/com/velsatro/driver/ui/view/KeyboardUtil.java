/*
 * Connects a SpruceKeyboardView showing a number keyboard layout to a SpruceEditText. Each key
 * code is applied to the edit text at its cursor. Press, release and key events are then forwarded
 * to whatever listener the keyboard view holds. Text and swipe callbacks do nothing.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import com.velsatro.driver.R;

/**
 * 数字键盘: 把 SpruceKeyboardView 的按键写入 SpruceEditText
 */
public class KeyboardUtil implements KeyboardView.OnKeyboardActionListener {

    private final SpruceKeyboardView keyboardView;
    private final SpruceEditText editText;

    public KeyboardUtil(Context context, SpruceKeyboardView keyboardView, SpruceEditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        // Turns off key preview popups and registers this object as the action listener, so the
        // constructor must run before the keyboard is used.
        keyboardView.setKeyboard(new Keyboard(context, R.xml.keyboard_number));
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = editText.getText();
        // Selection start is -1 when the field has no cursor, so it is clamped to 0 and input then
        // goes to the front of the text.
        int start = Math.max(editText.getSelectionStart(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Delete removes the single character before the cursor; at position 0 there is
            // nothing to remove.
            if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode > 0) {
            editable.insert(start, Character.toString((char) primaryCode));
        }
        // The outside listener is told only after the text has been edited, so it sees the updated
        // content.
        if (keyboardView.getSpruceKeyboardListener() != null) {
            keyboardView.getSpruceKeyboardListener().onKey(primaryCode, keyCodes);
        }
    }

    @Override
    public void onPress(int primaryCode) {
        if (keyboardView.getSpruceKeyboardListener() != null) {
            keyboardView.getSpruceKeyboardListener().onPress(primaryCode);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        if (keyboardView.getSpruceKeyboardListener() != null) {
            keyboardView.getSpruceKeyboardListener().onRelease(primaryCode);
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
