/*
 * Shows a non-cancelable dialog for reporting a difference count on one goods item. It titles the
 * item with a total from a server response, lists the affected customers, and prefills the
 * unchecked remainder for the user to adjust. A listener then receives the validated text. It
 * inflates the same layout and widget IDs as the batch-check dialog, and as there, setData writes
 * to views bound in getView. onClick dispatches cancel, confirm, minus and add, and checkInput
 * enforces the inclusive range on confirm.
 */
package com.velsatro.driver.newui.check.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.newui.check.adapter.StandardDiffMerchantListAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.entity.StandardTipResp;
import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;

/**
 * 报差异数量输入弹窗
 */
public class StandardDiffTipDialog extends BaseDialogOptimize implements View.OnClickListener {
    private TextView tvConfirm, tvCancel, tvTitle, tvTip, tvAdd, tvMinus;
    private EditText etNumber;
    private RecyclerView rvMerchantList;
    private int minInputNum = 1; // 最小输入数量
    /**
     * Inclusive upper bound, replaced in setData by the bean's remaining count.
     */
    private int maxInputNum = 100;
    private int curNum;
    private OnStandardDiffInputListener mInputListener;

    public StandardDiffTipDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.check_dialog_standard_diff_tip, null);
        tvTitle = contentView.findViewById(R.id.tvStandardDiffListTitle);
        tvTip = contentView.findViewById(R.id.tvStandardDiffListTip);
        tvCancel = contentView.findViewById(R.id.tvStandardDiffListCancel);
        tvConfirm = contentView.findViewById(R.id.tvStandardDiffListConfirm);
        tvMinus = contentView.findViewById(R.id.tvStandardDiffMinus);
        tvAdd = contentView.findViewById(R.id.tvStandardDiffAdd);
        etNumber = contentView.findViewById(R.id.etStandardDiffInput);
        rvMerchantList = contentView.findViewById(R.id.rvStandardDiffList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMerchantList.setLayoutManager(linearLayoutManager);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        return contentView;
    }

    /**
     * Call only after getView has bound the view fields.
     */
    public void setData(CheckGoodsBean bean, StandardTipResp standardTipResp, OnStandardDiffInputListener mInputListener) {
        this.mInputListener = mInputListener;
        // Throws NumberFormatException, uncaught here, if sortedNum is not an integer.
        int totalCount = Integer.parseInt(bean.getSortedNum());
        // The title shows the response's total, but the bound below comes from the bean, so the
        // two can differ; e.g. sortedNum "8" and checkCount 3 cap input at 5 whatever total the
        // title shows.
        tvTitle.setText("该" + bean.getName() + "共" + standardTipResp.getTotalCount() + bean.getValuationUnit());
        maxInputNum = totalCount - bean.getCheckCount();
        tvTip.setText("请全部检查完成后统一报差异");


        // A null or empty customer list leaves the RecyclerView without an adapter.
        if (standardTipResp.getCustomerList() != null && standardTipResp.getCustomerList().size() > 0) {
            StandardDiffMerchantListAdapter adapter = new StandardDiffMerchantListAdapter(standardTipResp.getCustomerList());
            adapter.setParams(bean);
            rvMerchantList.setAdapter(adapter);
        }

        // Prefills the full remaining count, so an unchanged confirm reports all of it.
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
        if (id == R.id.tvStandardDiffListCancel) {
            hideKeyboard(etNumber);
            dismiss();
        } else if (id == R.id.tvStandardDiffListConfirm) {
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
        } else if (id == R.id.tvStandardDiffMinus) {
            // Empty text counts as 0 and so only shows the minimum toast; non-numeric text makes
            // parseInt throw, uncaught here. E.g. "3" becomes "2" and "1" stays "1".
            int inputNum = TextUtils.isEmpty(etNumber.getText()) ? 0 : Integer.parseInt(etNumber.getText().toString());
            if (minInputNum >= inputNum) {
                ToastUtils.showShortToast("输入最小数量不能小于" + minInputNum);
            } else {
                etNumber.setText(String.valueOf(inputNum - 1));
            }
        } else if (id == R.id.tvStandardDiffAdd) {
            // Empty counts as 0, so the first tap gives "1" when the maximum is at least 1; a
            // value at or above the maximum only shows the toast.
            int inputNum = TextUtils.isEmpty(etNumber.getText()) ? 0 : Integer.parseInt(etNumber.getText().toString());
            if (maxInputNum <= inputNum) {
                ToastUtils.showShortToast("输入最大数量不能大于" + maxInputNum);
            } else {
                etNumber.setText(String.valueOf(inputNum + 1));
            }
        }
    }

    private boolean checkInput() {
        String inputNumStr = etNumber.getText().toString();
        if (TextUtils.isEmpty(inputNumStr)) {
            ToastUtils.showShortToast("请检查您的输入数量");
            return false;
        }
        // Unlike the empty case, non-integer text is not caught, so parseInt's
        // NumberFormatException propagates out of the click handler.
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

    public interface OnStandardDiffInputListener {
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
