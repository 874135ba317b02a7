/*
 * Drives a multi-level RecyclerView tree of containers, ship lines and goods through
 * BaseNodeAdapter. The constructor registers three full-span providers. getItemType maps each
 * node's class to the item type that selects one of them. The goods-level provider receives the
 * click callback, the check status and the CheckingCenterItemVo.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.viewholder.CheckRoadPickSiteChildOwnViewHolder;
import com.velsatro.driver.ui.checkgoods.viewholder.CheckRoadPickSiteChildViewHolder;
import com.velsatro.driver.ui.checkgoods.viewholder.CheckRoadPickSiteParentViewHolder;

import java.util.List;

public class CheckRoadAreaPickListAdapterOwn extends BaseNodeAdapter {

    public CheckRoadAreaPickListAdapterOwn(CheckRoadPickSiteChildOwnViewHolder.GrandChildItemClick click, int checkStatus, CheckingCenterItemVo itemVo) {
        // Full-span providers take the whole row width when a grid layout is used.
        addFullSpanNodeProvider(new CheckRoadPickSiteParentViewHolder());
        addFullSpanNodeProvider(new CheckRoadPickSiteChildViewHolder());
        addFullSpanNodeProvider(new CheckRoadPickSiteChildOwnViewHolder(click, checkStatus, itemVo));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Classes are checked in order: containers map to 0, ship lines to 1 and goods to 2, and
        // any other node gets -1. Each number must match the item type declared by the intended
        // provider.
        BaseNode node = data.get(position);
        if (node instanceof CheckRoadAreaPickListOwnResult.ContainerListBean) {
            return 0;
        } else if (node instanceof CheckRoadAreaPickListResult.ShipLineListBean) {
            return 1;
        } else if (node instanceof CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean) {
            return 2;
        }
        return -1;
    }
}
