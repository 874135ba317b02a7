/*
 * Binds the middle level of the road-pick tree, a ship line that shows its sub layer name, and
 * opens or closes its goods rows when tapped.
 */
package com.velsatro.driver.ui.checkgoods.viewholder;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;

public class CheckRoadPickSiteChildViewHolder extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        CheckRoadAreaPickListResult.ShipLineListBean shipLineListBean= (CheckRoadAreaPickListResult.ShipLineListBean) item;
        helper.setText(R.id.tvName, shipLineListBean.getSubLayerName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // expandOrCollapse at this adapter position shows or hides the goods rows under this ship
        // line.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        // View type 1 sits between the container rows (0) and the goods rows (2).
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pick_site_child;
    }
}
