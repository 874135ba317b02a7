/*
 * Binds the top level of the road-pick tree, a container layer that shows its layer name, with the
 * two arrows following the node's expanded flag; a tap toggles that flag through the adapter.
 */
package com.velsatro.driver.ui.checkgoods.viewholder;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;

public class CheckRoadPickSiteParentViewHolder extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        CheckRoadAreaPickListOwnResult.ContainerListBean layerListBean= (CheckRoadAreaPickListOwnResult.ContainerListBean) item;
        helper.setText(R.id.tvRoadNo, layerListBean.layerName);
        // Exactly one arrow is visible: arrow_expand shows while expanded and arrow_close while
        // collapsed. Both are set on every bind because views are recycled.
        if (layerListBean.isExpanded()) {
            helper.setGone(R.id.arrow_expand, false);
            helper.setGone(R.id.arrow_close, true);
        } else {
            helper.setGone(R.id.arrow_expand, true);
            helper.setGone(R.id.arrow_close, false);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Toggles this layer's children; convert reads the new isExpanded state when the row is
        // bound again.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pick_site_parent;
    }
}
