/*
 * Renders a three-level tree of container, ship line and goods nodes with BaseNodeAdapter, using
 * one node provider per level. The owner can turn goods clicks on or off through setClickable.
 * getItemType maps each node class to type 0, 1 or 2, and these numbers must agree with the item
 * types the providers declare.
 */
package com.velsatro.driver.ui.check.fdc.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.ui.check.fdc.viewholder.CheckFDCGoodsViewHolder;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.viewholder.CheckRoadPickSiteChildViewHolder;
import com.velsatro.driver.ui.checkgoods.viewholder.CheckRoadPickSiteParentViewHolder;

import java.util.List;

public class CheckFDCAdapter extends BaseNodeAdapter {

    /**
     * Kept so that setClickable can reach the goods provider after construction; the parent and
     * child providers need no later changes.
     */
    private CheckFDCGoodsViewHolder checkFDCGoodsViewHolder;

    public CheckFDCAdapter(CheckFDCGoodsViewHolder.GrandChildItemClick clickListener,int checkStatus,
                           CheckingCenterItemVo extra) {
        this.addFullSpanNodeProvider(new CheckRoadPickSiteParentViewHolder());
        this.addFullSpanNodeProvider(new CheckRoadPickSiteChildViewHolder());
        checkFDCGoodsViewHolder = new CheckFDCGoodsViewHolder(clickListener, checkStatus, extra);
        this.addFullSpanNodeProvider(checkFDCGoodsViewHolder);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setClickable(boolean isClickable) {
        if (checkFDCGoodsViewHolder != null) {
            checkFDCGoodsViewHolder.setClickable(isClickable);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof CheckRoadAreaPickListOwnResult.ContainerListBean) {
            return 0;
        } else if (node instanceof CheckRoadAreaPickListResult.ShipLineListBean) {
            return 1;
        } else if (node instanceof CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean) {
            return 2;
        }
        // Nodes of any other class get -1, which matches none of the three levels.
        return -1;
    }
}
