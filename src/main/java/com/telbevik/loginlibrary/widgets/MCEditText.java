/*
 * A compound input field that inflates a layout holding an EditText, a clear button and a
 * show/hide image, then wires them together. Text and focus listeners drive the clear button, so
 * it shows only while the field is focused and holds text. The toggle's requested visibility is
 * stored by setPbShowHide and reapplied on focus changes. Most public methods forward to the inner
 * EditText, and formatPhoneString spaces a number into groups of 3-4-4.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.ifc.OnTouchShowPsdButtonListener;

public class MCEditText extends LinearLayout implements View.OnClickListener{

    private Context context;

    private EditText mEditText;
    private ImageView mBtnClear;
    private ImageView pbShowHide;
    /**
     * Holds the visibility asked for through setPbShowHide, so the focus listener can restore it
     * after a focus change.
     */
    private boolean mIsPbShowHide;

    public MCEditText(Context context) {
        super(context);
        this.context = context;
        loadView();

    }

    public MCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();

    }

    private void loadView() {
        // Inflating with this view as root attaches the layout's children to this LinearLayout, so
        // the findViewById calls in initView find them.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_login_layout_mc_edittext, this);
        initView(view);
    }

    private void initView(View view) {

        mEditText = (EditText) view.findViewById(R.id.edit_text);
        mBtnClear = (ImageView) view.findViewById(R.id.btn_clear);
        pbShowHide = (ImageView) view.findViewById(R.id.pbShowHide);

        mEditText.addTextChangedListener(new MCBaseTextWatcher());
        mEditText.setOnFocusChangeListener(new MCBaseFocusChangeListener());
        mBtnClear.setOnClickListener(this);

        // The clear button starts hidden and only the text watcher or focus listener reveal it.
        mBtnClear.setVisibility(View.INVISIBLE);
        pbShowHide.setOnClickListener(new OnTouchShowPsdButtonListener(pbShowHide, mEditText));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clear) {
            mEditText.setText("");
        }
    }

    public void setPbShowHide(boolean isShow){
        mIsPbShowHide = isShow;
        pbShowHide.setVisibility(isShow? View.VISIBLE: View.GONE);
    }

    public void setHint(int resId) {
        mEditText.setHint(resId);
    }

    public void setHintDesc(String hintDesc){

        //设置表单名称
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mEditText.setAutofillHints(hintDesc);
        }
        mEditText.setHint(hintDesc);
    }

    /**
     * Replaces every filter already set on the EditText with this one length filter.
     */
    public void setMaxLength(int length) {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    /**
     * Strips all spaces, so "138 1234 5678" comes back as "13812345678"; getTextWithBlank returns
     * the raw text.
     */
    public String getText() {
        return mEditText.getText().toString().replace(" ","");
    }

    public String getTextWithBlank() {

        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Keeps spaces at index 3 and 8. With mCursorPosition 0, "138" gets a trailing space and
     * becomes "138 ". At length 4 or 9, a missing space is inserted before the last char, so
     * "1381" becomes "138 1" and "138 12345" becomes "138 1234 5". Text is rewritten, with the
     * cursor moved to the end, only when it changed, so a second pass over its own output does
     * nothing.
     */
    public void formatPhoneString(CharSequence s, int mCursorPosition) {

        if (!TextUtils.isEmpty(s)){
            StringBuilder formatStr = new StringBuilder(s.toString());
            if (mCursorPosition == 0){
                if (formatStr.length() == 3 || formatStr.length() == 8){
                    formatStr.append(' ');
                }
            }
            if (formatStr.length() == 4 || formatStr.length() == 9){
                if (formatStr.charAt(formatStr.length()-1) != ' '){
                    formatStr.insert(formatStr.length()-1,' ');
                }
            }
            if (!formatStr.toString().equals(s.toString())){
                getEditText().setText(formatStr.toString());
                getEditText().setSelection(formatStr.toString().length());
            }
        }
    }

    class MCBaseTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Runs only while focused, so setText from code on an unfocused field leaves the clear
            // button hidden.
            if (mEditText.hasFocus()) {
                mBtnClear.setVisibility(mEditText.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    class MCBaseFocusChangeListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (v.getId() == R.id.edit_text) {
                // Losing focus hides the clear button and reapplies the stored toggle setting.
                if (!hasFocus) {
                    mBtnClear.setVisibility(View.INVISIBLE);
                    if (mIsPbShowHide){
                        pbShowHide.setVisibility(View.VISIBLE);
                    } else {
                        pbShowHide.setVisibility(View.GONE);
                    }
                }
                if (hasFocus) {
                    // Gaining focus on an empty field changes nothing, and the clear button stays
                    // hidden until text is typed.
                    if (mEditText.getText().toString().length() > 0) {
                        mBtnClear.setVisibility(View.VISIBLE);
                        if (mIsPbShowHide){
                            pbShowHide.setVisibility(View.VISIBLE);
                        } else {
                            pbShowHide.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }
    }
}
