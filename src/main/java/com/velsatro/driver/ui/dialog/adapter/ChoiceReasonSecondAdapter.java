/*
 * Shows a list of reason entries as rows with a name and a check icon. The row at the stored
 * selected index gets the highlight text color and a visible icon. Every other row gets the normal
 * color and a hidden icon.
 */
package com.velsatro.driver.ui.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;

import java.util.List;

public class ChoiceReasonSecondAdapter extends BaseQuickAdapter<ChoiceReasonEntity,BaseViewHolder> {
    /**
     * Starts at -1, which matches no layout position, so no row is checked until an index is set.
     */
    private int selectedIndex=-1;

    public ChoiceReasonSecondAdapter(List<ChoiceReasonEntity> data) {
        super(R.layout.ui_common_item_choice_reason_second,data);

    }

    /**
     * Only stores the index. The adapter must rebind the rows before the change shows on screen.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    @Override
    protected void convert(BaseViewHolder helper, ChoiceReasonEntity item) {
        TextView tvReasonName = (TextView) helper.getView(R.id.tvReasonSecondName);
        tvReasonName.setText(item.getAfsName());
        ImageView ivChoice= (ImageView) helper.getView(R.id.ivReasonSecondChoice);
        if (selectedIndex == helper.getLayoutPosition()) {
            tvReasonName.setTextColor(getContext().getResources().getColor(R.color.important_color));
            ivChoice.setVisibility(View.VISIBLE);
        } else {
            tvReasonName.setTextColor(getContext().getResources().getColor(R.color.text_color));
            // Uses GONE on the other branch, so a recycled row that was checked before does not
            // keep a stale icon.
            ivChoice.setVisibility(View.GONE);
        }
    }
}
