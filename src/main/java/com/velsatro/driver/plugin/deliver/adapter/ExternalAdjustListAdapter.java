/*
 * Binds one editable quantity row per external order item. Editing a count writes the new text
 * straight into the item and, when a view model was supplied, calls adjustOiCount so it can
 * recompute. Each EditText keeps its current TextWatcher in its tag. Rebinding a recycled row
 * removes the old watcher before setText, otherwise the new value would be written into the
 * previously bound item. setAdjustType locks editing for rows bound after it is called.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.ExternalOiInfo;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillDetailViewModel;

import java.util.List;

public class ExternalAdjustListAdapter extends BaseQuickAdapter<ExternalOiInfo, BaseViewHolder> {

    private ExternalWaybillDetailViewModel viewModel;
    /**
     * When true, rows are bound read-only.
     */
    private boolean isAlreadyChange;

    public ExternalAdjustListAdapter(List<ExternalOiInfo> list, ExternalWaybillDetailViewModel viewModel) {
        super(R.layout.deliver_item_external_adjust_good, list);
        this.viewModel = viewModel;
    }

    /**
     * With this constructor viewModel stays null, so edits only update the items.
     */
    public ExternalAdjustListAdapter(List<ExternalOiInfo> list) {
        super(R.layout.deliver_item_external_adjust_good, list);
    }


    public void setAdjustType(boolean type) {
        this.isAlreadyChange = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExternalOiInfo item) {
        holder.setText(R.id.tv_item_external_adjust_good_name, item.getCiName());

        final EditText etCount = holder.getView(R.id.et_item_external_adjust_count);
        // The old watcher is taken out before setText, so filling in this row does not write into
        // the item the view showed before.
        if( etCount.getTag() != null && etCount.getTag() instanceof TextWatcher ){
            etCount.removeTextChangedListener((TextWatcher) etCount.getTag());
        }
        etCount.setText(item.getDistributionNum());

        final TextView tvUnit = holder.getView(R.id.et_item_external_adjust_unit);
        tvUnit.setText(item.getUnit());

        // Locked rows disable the count field and recolor the count and unit text.
        if( isAlreadyChange ){
            etCount.setTextColor(getContext().getResources().getColor(R.color.text_color));
            etCount.setEnabled(false);
            tvUnit.setTextColor(getContext().getResources().getColor(R.color.text_color));
        }else{
            etCount.setEnabled(true);
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString();
                item.setDistributionNum(str);

                tvUnit.setText(item.getUnit());

                if( viewModel != null ){
                    viewModel.adjustOiCount();
                }
            }
        };
        // The watcher is added only after setText, so this bind's own setText does not trigger it.
        // It is then kept in the tag for removal on the next bind.
        etCount.addTextChangedListener(textWatcher);
        etCount.setTag(textWatcher);
    }

}
