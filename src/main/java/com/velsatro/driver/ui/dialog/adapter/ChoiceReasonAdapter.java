/*
 * Shows a list of reason entries as rows, each displaying the entry's name. The row whose layout
 * position equals the stored selected index gets the highlight text color and the container
 * background. All other rows get the normal text color and the pressed-page background. The index
 * is stored as given, so a value that matches no position highlights nothing.
 */
package com.velsatro.driver.ui.dialog.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;

import java.util.List;

public class ChoiceReasonAdapter extends BaseQuickAdapter<ChoiceReasonEntity,BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another index.
     */
    private int selectedIndex;

    public ChoiceReasonAdapter(List<ChoiceReasonEntity> data) {
        super(R.layout.ui_common_item_choice_reason,data);

    }

    /**
     * Only stores the index. Rows already on screen keep their colors until the adapter rebinds
     * them, for example after a notify call.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceReasonEntity item) {
        TextView tvReasonName = (TextView) helper.getView(R.id.tvReasonName);
        tvReasonName.setText(item.getAfsName());
        ConstraintLayout clReasonLayout = (ConstraintLayout) helper.getView(R.id.clReasonLayout);
        // The check uses layout position, so the highlight stays with a row slot and does not
        // follow an item if the list is reordered.
        if (selectedIndex == helper.getLayoutPosition()) {
            tvReasonName.setTextColor(getContext().getResources().getColor(R.color.important_color));
            clReasonLayout.setBackgroundColor(getContext().getResources().getColor(R.color.container_bg_color));
        } else {
            tvReasonName.setTextColor(getContext().getResources().getColor(R.color.text_color));
            clReasonLayout.setBackgroundColor(getContext().getResources().getColor(R.color.page_bg_press_color));
        }
    }
}
