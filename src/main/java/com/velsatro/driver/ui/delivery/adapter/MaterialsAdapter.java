/*
 * Binds a return-quantity form, one row per OIPackingInfo, each with a short label, a number field
 * and a return-all button. Every edit of the field is written straight into the item's returnNum,
 * capped at getAllowReturnNum, so the data list holds the form's state. Because rows are recycled,
 * each bind removes the TextWatcher kept in the field's tag before adding a new one. The position
 * stored on the field decides which item the listeners update.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.OIPackingInfo;
import com.velsatro.driver.ui.legacy.adapter.CommonAdapter;
import com.velsatro.driver.ui.legacy.view.MaterialsEditText;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;

import java.util.List;

public class MaterialsAdapter extends CommonAdapter<OIPackingInfo> {

    public MaterialsAdapter(Context context, List<OIPackingInfo> data) {
        super(context, data, R.layout.item_materials);
    }

    @Override
    protected void fillData(ViewHolder holder, int position) {
        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        // An empty name leaves the label untouched, so a recycled row keeps its previous label.
        if (!TextUtils.isEmpty(dataList.get(position).getPackingName())) {
            String materialsName = dataList.get(position).getPackingName();
            // Names over four characters are cut to the first four, e.g. "123456" becomes "退1234
            // :".
            if (materialsName.length() > 4) {
                tv_name.setText(String.format("退%s :", materialsName.substring(0, 4)));
            } else {
                tv_name.setText(String.format("退%s :", materialsName));
            }
        }
        final MaterialsEditText et_return_amount = (MaterialsEditText) holder.getView(R.id.et_return_amount);

        // The listeners below read the position back through the field, so after recycling they
        // act on the item this row now shows.
        et_return_amount.setPosition(position);
        int returnBack = dataList.get(et_return_amount.getPosition()).getReturnNum();

        et_return_amount.setHint("可退数: " + dataList.get(et_return_amount.getPosition()).getAllowReturnNum());
        // This setText runs before the old watcher is removed, so that watcher fires too; it reads
        // the field's already updated position and so acts on the current item.
        et_return_amount.setText(String.valueOf(returnBack));
        //全退操作
        holder.getView(R.id.tv_return_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Puts the allowed maximum in the field; the watcher then stores it as returnNum.
                String returnBack = String.valueOf(dataList.get(et_return_amount.getPosition()).getAllowReturnNum());
                et_return_amount.setText(returnBack);
            }
        });
        //改变退货数量
        TextWatcher oldWatcher = (TextWatcher) et_return_amount.getTag(R.id.et_return_amount);
        // Without this removal, watchers would pile up on the field with each bind and all run on
        // every edit.
        if (oldWatcher != null) {
            et_return_amount.removeTextChangedListener(oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            int allowAmount;
            int returnAmount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is reread on every edit from the item at the field's current position.
                allowAmount = dataList.get(et_return_amount.getPosition()).getAllowReturnNum();
                // Empty text counts as 0; any other text is parsed with Integer.valueOf.
                returnAmount = TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s.toString());
                // E.g. limit 5 and typed 8: returnAmount becomes 5 and the field is set to "5".
                // That setText re-enters this watcher, which finds 5 not above 5 and stores 5.
                if (returnAmount > allowAmount) {
                    returnAmount = allowAmount;
                    et_return_amount.setText(String.valueOf(allowAmount));
                }
                dataList.get(et_return_amount.getPosition()).setReturnNum(returnAmount);
            }
        };
        et_return_amount.addTextChangedListener(watcher);
        // Keyed by the field's own id so the next bind can find and remove this watcher.
        et_return_amount.setTag(R.id.et_return_amount, watcher);
        //不可退货
        if (dataList.get(et_return_amount.getPosition()).getCanRefuseReceive() == 0) {
            //不可退
            et_return_amount.setEnabled(false);
            // With the field disabled and the button hidden, the quantity stays at the returnNum
            // loaded above.
            holder.getView(R.id.tv_return_all).setVisibility(View.GONE);
        } else {
            et_return_amount.setEnabled(true); //可退
            holder.getView(R.id.tv_return_all).setVisibility(View.VISIBLE);
        }
    }
}
