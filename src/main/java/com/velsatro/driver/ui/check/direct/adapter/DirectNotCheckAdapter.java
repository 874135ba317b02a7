/*
 * Holds a list of MultiItemEntity rows, and BaseMultiItemQuickAdapter picks each row's layout from
 * the entity's item type. convert here writes no content into the views.
 */
package com.velsatro.driver.ui.check.direct.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DirectNotCheckAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public DirectNotCheckAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

    }
}
