/*
 * Binds one goods line of a pick-up detail list. It shows the name, the unit labels and the
 * requested quantity, and shows the actual quantity either as an editable field (status 1) or as
 * plain text. convert first sets visibility and colour, then fills the texts, and last calls
 * setRealityNumRule. That method fills the actual quantity, picks integer or two-decimal input by
 * detail type, and builds a TextWatcher that writes each edit back into the bean's returnNum. The
 * watcher is kept in a keyed tag on the EditText, so the next bind of a recycled view can detach
 * it before rebinding.
 */
package com.velsatro.driver.newui.pickup.adapter.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.DecimalDigitsInputFilter;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.newui.pickup.entity.bean.PickUpGoodsBean;

public class PickUpGoodsViewHolder extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast assumes the node adapter sends only PickUpGoodsBean nodes to view type 1.
        PickUpGoodsBean pickUpGoodsBean = (PickUpGoodsBean) item;
        //是否可编辑
        setRealityNumEnable(pickUpGoodsBean, helper);
        //设置值颜色
        setRealityNumColor(pickUpGoodsBean, helper);
        //赋值
        helper.setText(R.id.tvName, pickUpGoodsBean.getCiName());
        helper.setText(R.id.tvTotalUnit, String.format(getContext().getResources().getString(R.string.pick_up_should_unit), pickUpGoodsBean.getCiUnit()));
        helper.setText(R.id.tvRealityUnit, String.format(getContext().getResources().getString(R.string.pick_up_real_unit), pickUpGoodsBean.getCiUnit()));
        helper.setText(R.id.tvTotalNum, String.valueOf(pickUpGoodsBean.getReturnApplyNum()));
        EditText editText = helper.getView(R.id.edtRealityNum);
        TextView textView = helper.getView(R.id.tvRealityNum);
        // These set the plain view tag, while the watcher is stored under the R.id.edtRealityNum
        // key, so the two tags never overwrite each other.
        editText.setTag(helper.getAdapterPosition());
        textView.setTag(helper.getAdapterPosition());
        // Runs after the visibility and colour setup and rewrites the actual quantity text, input
        // type and watcher for this row.
        setRealityNumRule(pickUpGoodsBean, helper);

    }

    @Override
    public int getItemViewType() {
        // Type 1 keeps goods rows apart from the header rows of PickUpViewHolder, which returns 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pickup_details_item;
    }

    /**
     * 实取是否可编辑
     *
     * @param pickUpGoodsBean
     * @param helper
     */
    private void setRealityNumEnable(PickUpGoodsBean pickUpGoodsBean, BaseViewHolder helper) {
        int status = pickUpGoodsBean.getStatus();
        // Only status 1 shows the input field; every other status shows the read-only text
        // instead.
        if (status == 1) {
            editVisable(helper);
            //是否可修改
            if (pickUpGoodsBean.getReturnType() == PickUpGoodsBean.RETURN_TYPE_ENABLE) {
                helper.setEnabled(R.id.edtRealityNum, true);
            } else {
                helper.setEnabled(R.id.edtRealityNum, false);
            }
        } else {
            editInVisable(helper);
        }
    }

    private void editVisable(BaseViewHolder helper) {
        // setGone(true) hides a view, so this pair shows the EditText and hides the TextView.
        helper.setGone(R.id.tvRealityNum, true);
        helper.setGone(R.id.edtRealityNum, false);
    }

    private void editInVisable(BaseViewHolder helper) {
        helper.setGone(R.id.tvRealityNum, false);
        helper.setGone(R.id.edtRealityNum, true);
    }

    /**
     * 设置实取的文字颜色
     *
     * @param pickUpGoodsBean
     * @param helper
     */
    private void setRealityNumColor(PickUpGoodsBean pickUpGoodsBean, BaseViewHolder helper) {
        int status = pickUpGoodsBean.getStatus();
        // For example status 2 with 10 requested and 8 taken gets the warning colour as a partial
        // pickup, while status 2 with 10 and 10 falls to the normal text colour.
        if (status == 1) {
            helper.setTextColor(R.id.tvRealityNum, getContext().getResources().getColor(R.color.text_color_secondary));
        } else if ((status == 2 || status == 5)
                && (pickUpGoodsBean.getReturnApplyNum() > pickUpGoodsBean.getReturnNum())) {
            //部分取件
            helper.setTextColor(R.id.tvRealityNum, getContext().getResources().getColor(R.color.warning_color));
        } else {
            helper.setTextColor(R.id.tvRealityNum, getContext().getResources().getColor(R.color.text_color));
        }
    }

    /**
     * 设置实取的输入规则
     */
    private void setRealityNumRule(PickUpGoodsBean pickUpGoodsBean, BaseViewHolder helper) {
        EditText editText = helper.getView(R.id.edtRealityNum);
        // Detaches the watcher left from an earlier bind, so the setText calls below cannot write
        // into the previous row's bean.
        Object oldWatcher = editText.getTag(R.id.edtRealityNum);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextView tvEditText = helper.getView(R.id.tvRealityNum);
        TextView tvTotalNum = helper.getView(R.id.tvTotalNum);
        // Wrappage lines are whole counts: the int casts truncate, so a returnNum of 3.7 shows as
        // "3".
        if (pickUpGoodsBean.getDetailType() == PickUpGoodsBean.DETAIL_TYPE_WRAPPAGE) {
            //只能整数
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvTotalNum.setText(String.valueOf((int) pickUpGoodsBean.getReturnApplyNum()));
            try {
                editText.setText(String.valueOf((int) pickUpGoodsBean.getReturnNum()));
                tvEditText.setText(String.valueOf((int) pickUpGoodsBean.getReturnNum()));
            } catch (Exception e) {
                editText.setText("0");
                tvEditText.setText("0");
            }
        } else {
            //可输入两位小数
            editText.setText(String.valueOf(pickUpGoodsBean.getReturnNum()));
            tvEditText.setText(String.valueOf(pickUpGoodsBean.getReturnNum()));
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置可输入小数
            // Keeps at most two decimal places and eight characters in total.
            editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});
        }

        TextWatcher textWatcher = new TextWatcher() {
            // Holds the field text from just before each change, so an entry that is too large can
            // be rolled back.
            String beforText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Parses the whole field. With 5 requested, typing "6" restores the earlier
                    // text, puts the cursor back at the change, and shows a toast. Unparsable text
                    // such as "" or "." throws, and the exception is caught and ignored.
                    if (Double.parseDouble(editText.getText().toString()) > pickUpGoodsBean.getReturnApplyNum()) {
                        editText.setText(beforText);
                        editText.setSelection(start);
                        ToastUtils.showShortToast("实取不应大于应取");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field becomes "0" with the cursor after it, and the bean's quantity
                // is reset to zero.
                if (TextUtils.isEmpty(s.toString())) {
                    editText.setText("0");
                    editText.setSelection(1);
                    pickUpGoodsBean.setReturnNum(0.00);
                }
                try {
                    String content = editText.getText().toString();
                    // Removes one leading zero, so "05" becomes "5", while "0.5" is kept as it is.
                    if (beforeZero(content)) {
                        editText.setText(formatNum(content));
                        editText.setSelection(editText.getText().toString().length());
                        content = editText.getText().toString();
                    }
                    // Wrappage content is parsed as an int, so text such as "1.5" throws and the
                    // catch stores 0.
                    if (pickUpGoodsBean.getDetailType() == PickUpGoodsBean.DETAIL_TYPE_WRAPPAGE) {
                        int finalNum = Integer.parseInt(content);
                        pickUpGoodsBean.setReturnNum(finalNum);
                    } else {
                        double finalNum = Double.parseDouble(content);
                        pickUpGoodsBean.setReturnNum(finalNum);

                    }
                } catch (Exception e) {
                    pickUpGoodsBean.setReturnNum(0.00);
                }
            }
        };

        // Stored under this key so that the next call can find and remove it.
        editText.setTag(R.id.edtRealityNum, textWatcher);
        // The watcher is attached only while the field has focus: the focus listener adds it on
        // gain and removes it on loss. Text set during binding therefore does not run it.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(textWatcher);
        }
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.addTextChangedListener(textWatcher);
                } else {
                    editText.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    //过滤开头为0操作类
    private boolean beforeZero(String num) {
        boolean hadZero = false;
        // Returns true only for text of two or more characters that starts with '0' and whose
        // second character is not '.'. For example "07" gives true, while "0", "0.3" and "" give
        // false.
        if (!TextUtils.isEmpty(num) && num.length() > 1) {
            String first = num.substring(0, 1);
            String last = num.substring(1, 2);
            if (first.equals("0") && !last.equals(".")) {
                hadZero = true;
            }
        }
        return hadZero;
    }

    /**
     * Removes exactly one leading zero under the same test as beforeZero, so "007" becomes "07";
     * any other input is returned unchanged.
     */
    private String formatNum(String num) {
        if (!TextUtils.isEmpty(num) && num.length() > 1) {
            String first = num.substring(0, 1);
            String last = num.substring(1, 2);
            return first.equals("0") && !last.equals(".") ? num.substring(1, num.length()) : num;
        }
        return num;
    }
}
