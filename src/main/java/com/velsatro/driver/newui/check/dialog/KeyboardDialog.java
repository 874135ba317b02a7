/*
 * Shows a bottom sheet with one text field that is filled from an on-screen keypad instead of the
 * system keyboard. initView, run by every constructor, inflates the layout, suppresses the system
 * keyboard, wires the keypad and delete controls, and installs a watcher that rejects values above
 * maxCount. Callers set the title, limit, starting value and a KeyBoardListener. Confirm hands the
 * raw text to that listener and leaves the dialog open, while cancel dismisses it.
 */
package com.velsatro.driver.newui.check.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.view.KeyboardUtil;
import com.velsatro.driver.ui.view.SpruceEditText;
import com.velsatro.driver.ui.view.SpruceKeyboardView;

import java.lang.reflect.Method;

/**
 * des:自定义键盘
 */
public class KeyboardDialog extends BottomSheetDialog implements View.OnClickListener {

    private Context mContext;
    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;
    private TextView tvDialogTitle;
    private SpruceKeyboardView keyboardView;
    private SpruceEditText etInput;

    /**
     * Upper limit checked by the text watcher; 0, the default, means no limit.
     */
    private int maxCount;
    private KeyBoardListener keyBoardListener;

    public KeyboardDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    public KeyboardDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        initView();
    }

    protected KeyboardDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_keyboard_layout);
        // With both calls, neither an outside touch nor the back key closes the sheet; within this
        // class only the cancel button dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setDimAmount(0.1f); //调节灰色背景透明度[0-1]
        tvDialogCancel = findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm = findViewById(R.id.tv_dialog_confirm);
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        etInput = findViewById(R.id.et_dialog_input);
        keyboardView = findViewById(R.id.kv_dialog_keyboardview);
        new KeyboardUtil(mContext, keyboardView, etInput);
        etInput.setOnTouchListener((v, event) -> {
            int inType = etInput.getInputType(); // backup the input type
            etInput.setInputType(InputType.TYPE_NULL); // disable soft input
            etInput.setInputType(inType); // restore input type
            // Returning false lets the field still handle the touch, so it takes focus and places
            // the cursor.
            return false;
        });

        etInput.addTextChangedListener(new TextWatcher() {
            String beforText = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforText = charSequence.toString();

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Parses the whole text. Empty or non-numeric text throws, is caught and
                    // logged, and stays as typed.
                    double et = Double.parseDouble(etInput.getText().toString());
                    if (maxCount != 0 && et > maxCount) {
                        // Restores the text from before the edit. For example, with maxCount 50,
                        // typing 8 after 5 gives 58, which is over 50, so the field goes back to
                        // 5. The restored value passes the check, so the watcher does not loop.
                        etInput.setText(beforText);
                        etInput.setSelection(beforText.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including the restore above, so the cursor always ends
                // at the end of the text.
                etInput.setSelection(etInput.length());
            }
        });

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            etInput.setInputType(InputType.TYPE_NULL);
        } else {
            // Keeps the system keyboard hidden for this window. The reflective call below stops
            // the field from opening it on focus; if that call fails, the error is only logged.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                //将不会再出现输入法，但是光标还在
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                method.setAccessible(true);
                method.invoke(etInput, new Object[]{Boolean.valueOf(false)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        etInput.setDrawableRightListener(v -> {
            // Sends a delete key down and up to the field, which removes the character before the
            // cursor as a backspace would.
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL);
            KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_DEL);
            etInput.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
            etInput.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
        });
        //监听数字键盘点击
        keyboardView.setSpruceKeyboradListener(new SpruceKeyboardView.SpruceKeyboardListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
            }

            @Override
            public void onPress(int primaryCode) {
                // Only code -3 is handled: it removes the one character before the selection
                // start, and does nothing when the cursor is at position 0.
                if (primaryCode == -3) {
                    int start = etInput.getSelectionStart();
                    if (start > 0) {
                        Editable editable = etInput.getText();
                        editable.delete(start - 1, start);
                    }
                }
            }

            @Override
            public void onRelease(int primaryCode) {

            }
        });

        tvDialogCancel.setOnClickListener(this);
        tvDialogConfirm.setOnClickListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    /**
     * Takes a String, so String arguments resolve here and set the layout's title view rather than
     * the window title of Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        tvDialogTitle.setText(title);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDefaultCount(int maxCount) {
        // Goes through the text watcher, so a limit set earlier can reject the value. With a limit
        // of 10 and a default of 20, the text falls back to empty, so call this first or keep the
        // value within the limit.
        etInput.setText(String.valueOf(maxCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_confirm:
                if (keyBoardListener != null) {
                    // Passes the text unchanged, possibly empty, and does not dismiss; with no
                    // listener set, confirm has no effect.
                    keyBoardListener.confirm(etInput.getText().toString());
                }
                break;
        }
    }

    public interface KeyBoardListener {
        void confirm(String count);
    }
}
