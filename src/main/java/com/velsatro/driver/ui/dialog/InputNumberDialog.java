/*
 * A quantity dialog. The user types a number or steps it with minus and add buttons inside a
 * range, and confirm hands back the text once it passes checks. getView stores the views, setData
 * fills them from an AdjustNumBuilder and sets the upper bound, and onClick sends each button to
 * its own handler. The minus, add and confirm paths all read the shared field text and the
 * minInputNum and maxInputNum bounds. Invalid input shows a toast and leaves the dialog open.
 */
package com.velsatro.driver.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.dialog.builder.AdjustNumBuilder;
import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;

/**
 * 输入数量
 */
public class InputNumberDialog extends BaseDialogOptimize implements View.OnClickListener {

    private OnInputNumberCallbackListener inputNumberListener;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvAdjustTip;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvMinus;
    private TextView tvAdd;
    private EditText etNumber;
    /**
     * The lower bound stays 1. setData replaces the upper bound.
     */
    private int minInputNum = 1, maxInputNum = 100;//最小最大输入范围

    @Override
    protected int getDialogStyleId() {
        return 0;
    }

    public InputNumberDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_input_number, null);
        this.tvTitle = (TextView) rootView.findViewById(R.id.tvInputNumberTitle);
        this.tvMessage = (TextView) rootView.findViewById(R.id.tvInputNumberMessage);
        this.tvAdjustTip = (TextView) rootView.findViewById(R.id.tvInputNumberAdjustTip);
        this.tvCancel = (TextView) rootView.findViewById(R.id.tvInputNumberCancel);
        this.tvConfirm = (TextView) rootView.findViewById(R.id.tvInputNumberConfirm);
        this.tvMinus = (TextView) rootView.findViewById(R.id.tvInputNumberMinus);
        this.tvAdd = (TextView) rootView.findViewById(R.id.tvInputNumberAdd);
        this.etNumber = (EditText) rootView.findViewById(R.id.etInputNumberInput);
        this.tvCancel.setOnClickListener(this);
        this.tvConfirm.setOnClickListener(this);
        this.tvMinus.setOnClickListener(this);
        this.tvAdd.setOnClickListener(this);
        return rootView;
    }

    /**
     * Must be called after getView has assigned the views. An empty message or adjustTip hides its
     * row, and the confirm label changes only when rightBtnText is non-empty.
     */
    public void setData(AdjustNumBuilder builder, OnInputNumberCallbackListener inputNumberListener) {
        this.inputNumberListener = inputNumberListener;
        this.tvTitle.setText(builder.title);
        if (TextUtils.isEmpty(builder.message))
            this.tvMessage.setVisibility(View.GONE);
        else this.tvMessage.setText(builder.message);

        if (TextUtils.isEmpty(builder.adjustTip))
            this.tvAdjustTip.setVisibility(View.GONE);
        else this.tvAdjustTip.setText(builder.adjustTip);

        if (!TextUtils.isEmpty(builder.rightBtnText))
            this.tvConfirm.setText(builder.rightBtnText);

        this.etNumber.setText(String.valueOf(builder.curNum));
        // A maxNum of zero or less makes the starting value the cap. For example, curNum 5 with
        // maxNum 0 gives the range 1 to 5, so add stops at 5.
        if (builder.maxNum <= 0) {
            this.maxInputNum = builder.curNum;
        } else {
            this.maxInputNum = builder.maxNum;
        }

        // Makes the dialog non-cancelable, leaving the cancel and confirm buttons as the ways
        // onClick closes it.
        setCancelable(false);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvInputNumberCancel) {
            dismiss();
            hideKeyboard(etNumber);
        } else if (id == R.id.tvInputNumberConfirm) {
            // Invalid input leaves the dialog open and the callback uncalled. checkInput has
            // already shown a toast.
            if (!checkInput())
                return;

            if (inputNumberListener != null) {
                // The raw field text is passed on, not the parsed value. For example, "007" passes
                // the check as 7, but the callback receives "007".
                inputNumberListener.inputNumberCallback(etNumber.getText().toString());
            }
            hideKeyboard(etNumber);
            dismiss();
        } else if (id == R.id.tvInputNumberMinus) {
            //减少
            int num;
            try {
                num = Integer.parseInt(etNumber.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast("请输入正确的数字");
                return;
            }
            // The guard blocks stepping below the lower bound. At 1, minus shows a toast and stays
            // at 1. A typed 150 still steps down to 149 even when the cap is 100.
            if (minInputNum >= num) {
                ToastUtils.showShortToast("输入最小数量不能小于" + minInputNum);
                return;
            }
            num -= 1;
            etNumber.setText(String.valueOf(num));
        } else if (id == R.id.tvInputNumberAdd) {
            //增加
            int num;
            try {
                num = Integer.parseInt(etNumber.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast("请输入正确的数字");
                return;
            }
            // Stops at the cap. With a cap of 100, add at 100 shows a toast. A typed 0 still steps
            // up to 1.
            if (maxInputNum <= num) {
                ToastUtils.showShortToast("输入最大数量不能大于" + maxInputNum);
                return;
            }
            num += 1;
            etNumber.setText(String.valueOf(num));
        }
    }

    private boolean checkInput() {
        //检测输入的数量
        String input = etNumber.getText().toString();
        // Empty text gets its own toast before parsing.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShortToast("请检查您的输入数量");
            return false;
        }
        try {
            // Text that is not an integer, or is too large for int such as "99999999999", throws
            // NumberFormatException. That path shows the toast asking for a correct number.
            int inputNum = Integer.parseInt(input);

            // Both bounds are inclusive. With the range 1 to 100, both 1 and 100 pass, while 0,
            // negative values such as -3, and 101 are rejected.
            if (minInputNum > inputNum) {
                ToastUtils.showShortToast("输入最小数量不能小于" + minInputNum);
                return false;
            } else if (maxInputNum < inputNum) {
                ToastUtils.showShortToast("输入最大数量不能大于" + maxInputNum);
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast("请输入正确的数字");
            return false;
        }
        return true;
    }

    // 隐藏输入键盘
    public void hideKeyboard(View view) {
        // Uses the view's window token to close the soft keyboard that was opened for the number
        // field.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Receives the confirmed text only after checkInput has accepted it as an int within the
     * bounds.
     */
    public interface OnInputNumberCallbackListener {
        void inputNumberCallback(String numberStr);
    }

}
