/*
 * Placeholder row of view type 6 that inflates the empty-task layout, binds no item data and
 * ignores clicks.
 */
package com.velsatro.driver.newui.home.adapter.viewholder;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;

public class HomeTaskEmptyViewHolder extends BaseItemProvider<HomeTaskEntity> {

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_task_empty;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeTaskEntity item) {

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, HomeTaskEntity data, int position) {

    }

}
