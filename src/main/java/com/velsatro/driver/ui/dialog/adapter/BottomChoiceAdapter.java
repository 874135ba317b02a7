/*
 * Binds each string in the list to the choice button text of one row, using one fixed row layout;
 * rows keep no selection state.
 */
package com.velsatro.driver.ui.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.lib.ui.common.R;

import java.util.List;

public class BottomChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BottomChoiceAdapter(List<String> data) {
        super(R.layout.ui_common_item_choice, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_item_choice_btn, item);

    }
}
