/*
 * Shows a dialog for entering how many filling items are missing from a consumable package.
 * setData parses the bean's JSON supplies list and uses its first entry for the labels and the
 * upper bound, which it also prefills. The minus and add buttons step the number within the
 * inclusive range, and confirm passes the validated text to a listener. Views are bound in
 * getView, so setData relies on getView having run first.
 */
package com.velsatro.driver.newui.check.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.entity.GoodsSuppliesEntity;
import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;

import java.util.List;

/**
 * 耗材缺少数量输入弹窗
 */
public class SuppliesDiffTipDialog extends BaseDialogOptimize implements View.OnClickListener {
    private TextView tvConfirm, tvCancel, tvTitle, tvSuppliesCode, tvInnerName, tvTip, tvAdd, tvMinus;
    private EditText etNumber;
    private int minInputNum = 1; // 最小输入数量
    /**
     * Stays 100 whenever setData returns early.
     */
    private int maxInputNum = 100;
    private int curNum;
    private OnSupliesDiffInputListener mInputListener;

    public SuppliesDiffTipDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.check_dialog_supplies_diff_tip, null);
        tvTitle = contentView.findViewById(R.id.tvSuppliesDiffTitle);
        tvSuppliesCode = contentView.findViewById(R.id.tvSuppliesGoodsCode);
        tvInnerName = contentView.findViewById(R.id.tvSuppliesDiffInnerName);
        tvTip = contentView.findViewById(R.id.tvSuppliesDiffTip);
        tvCancel = contentView.findViewById(R.id.tvSuppliesDiffCancel);
        tvConfirm = contentView.findViewById(R.id.tvSuppliesDiffConfirm);
        tvMinus = contentView.findViewById(R.id.tvSuppliesDiffMinus);
        tvAdd = contentView.findViewById(R.id.tvSuppliesDiffAdd);
        etNumber = contentView.findViewById(R.id.etSuppliesDiffInput);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        return contentView;
    }

    public void setData(CheckGoodsBean bean, OnSupliesDiffInputListener mInputListener) {
        // Stored before the early returns, so confirm still reaches the listener even when no
        // supplies data was shown.
        this.mInputListener = mInputListener;

        // An empty list string ends setup: labels keep the layout's text, the input stays
        // unfilled, maxInputNum stays 100 and the dialog remains cancelable.
        if (TextUtils.isEmpty(bean.getRefigerantList())) {
            return;
        }
        List<GoodsSuppliesEntity> entityList = JsonUtil.parseObject(bean.getRefigerantList(), new TypeToken<List<GoodsSuppliesEntity>>() {}.getType());
        // A null or empty parse result ends setup the same way as an empty string.
        if (entityList == null || entityList.isEmpty()) {
            return;
        }
        // Only the first entry drives the labels and bound; any further entries are ignored.
        GoodsSuppliesEntity goodsSuppliesEntity = entityList.get(0);

        int totalCount = goodsSuppliesEntity.getFillingCount();

        tvTitle.setText(bean.getMaterialName());
        tvSuppliesCode.setText(bean.getMaterialCtnCode());
        tvInnerName.setText("含" + goodsSuppliesEntity.getFillingMaterialName() + "  " + goodsSuppliesEntity.getFillingCount() + "个");

        // Upper bound = filling count minus differences already recorded; e.g. fillingCount 12 and
        // diffCount 2 allow at most 10.
        maxInputNum = totalCount - goodsSuppliesEntity.getDiffCount();
        tvTip.setText("请输入缺少" + goodsSuppliesEntity.getFillingMaterialName() + "的数量");

        // Prefills the largest allowed missing count.
        etNumber.setText(String.valueOf(maxInputNum));
        setCancelable(false);
    }

    @Override
    protected int getDialogStyleId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes without calling the listener, hiding the keyboard while the input is still
        // attached.
        if (id == R.id.tvSuppliesDiffCancel) {
            hideKeyboard(etNumber);
            dismiss();
        } else if (id == R.id.tvSuppliesDiffConfirm) {
            // Passes the raw text, already checked to parse within [minInputNum, maxInputNum].
            if (checkInput()) {
                if (mInputListener != null) {
                    mInputListener.diffNumCallback(etNumber.getText().toString());
                }
                hideKeyboard(etNumber);
                dismiss();
            } else {
                ToastUtils.showShortToast("请检查您的输入数量");
            }
        } else if (id == R.id.tvSuppliesDiffMinus) {
            // Unlike the other two dialogs, an empty field is rejected with a toast instead of
            // being read as 0; non-numeric text still reaches parseInt, which throws and is not
            // caught.
            if (TextUtils.isEmpty(etNumber.getText().toString())) {
                ToastUtils.showShortToast("请检查您的输入数量");
                return;
            }
            int inputNum = Integer.parseInt(etNumber.getText().toString());
            if (minInputNum >= inputNum) {
                ToastUtils.showShortToast("输入最小数量不能小于" + minInputNum);
            } else {
                etNumber.setText(String.valueOf(inputNum - 1));
            }
        } else if (id == R.id.tvSuppliesDiffAdd) {
            if (TextUtils.isEmpty(etNumber.getText().toString())) {
                ToastUtils.showShortToast("请检查您的输入数量");
                return;
            }
            int inputNum = Integer.parseInt(etNumber.getText().toString());
            // At or above the bound only shows the toast; e.g. with a maximum of 10, "9" becomes
            // "10" and "10" stays "10".
            if (maxInputNum <= inputNum) {
                ToastUtils.showShortToast("输入最大数量不能大于" + maxInputNum);
            } else {
                etNumber.setText(String.valueOf(inputNum + 1));
            }
        }
    }

    /**
     * Non-integer text throws from parseInt instead of returning false; otherwise returns true
     * only within [minInputNum, maxInputNum].
     */
    private boolean checkInput() {
        String inputNumStr = etNumber.getText().toString();
        if (TextUtils.isEmpty(inputNumStr)) {
            ToastUtils.showShortToast("请检查您的输入数量");
            return false;
        }
        int inputNum = Integer.parseInt(inputNumStr);
        if (minInputNum > inputNum) {
            ToastUtils.showShortToast("输入最小数量不能小于" + minInputNum);
            return false;
        }
        if (maxInputNum < inputNum) {
            ToastUtils.showShortToast("输入最大数量不能大于" + maxInputNum);
            return false;
        }
        return true;
    }

    public interface OnSupliesDiffInputListener {
        void diffNumCallback(String numStr);
    }

    /**
     * Needs the view still attached, since a detached view has no window token to hide the
     * keyboard from.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
