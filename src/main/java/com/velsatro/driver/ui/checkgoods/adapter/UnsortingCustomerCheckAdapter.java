/*
 * Shows a two-level list in which each group is one goods entry titled by its ship location code,
 * and its children are that entry's unavailable items, each with a name and a required quantity
 * plus unit. Counts and lookups read the list given to setGoodsList on every call. A null list
 * means no groups, and a null entry or a null unavailable list means no children.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.UnsortCustomerCheckTaskBean;
import com.velsatro.driver.ui.legacy.adapter.BaseExpandAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderChild;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderParent;

import java.util.List;

public class UnsortingCustomerCheckAdapter extends BaseExpandAdapter {

    private List<UnsortCustomerCheckTaskBean.GoodsListBean> mGoodsList;

    public UnsortingCustomerCheckAdapter(Context context, int groupLayoutId, int childLayoutId) {
        super(context, groupLayoutId, childLayoutId);
    }

    @Override
    public void convertParent(ViewHolderParent viewHolderParent, final Object groupItem, int groupPosition) {
        if (groupItem == null) {
            return;
        }
        // The cast holds because getGroups only ever returns entries of mGoodsList.
        UnsortCustomerCheckTaskBean.GoodsListBean model = (UnsortCustomerCheckTaskBean.GoodsListBean) groupItem;
        TextView txtTitle = (TextView) viewHolderParent.getView(R.id.tv_ship_loc);
        txtTitle.setText(model.shipLocCode);
    }


    @Override
    public void convertChild(ViewHolderChild viewHolderChild, final Object childItem, int childPosition) {
        if (childItem == null) {
            return;
        }
        // Children come only from unavailableList, so the cast matches what getChilds returns.
        UnsortCustomerCheckTaskBean.UnavailableListBean model = (UnsortCustomerCheckTaskBean.UnavailableListBean) childItem;
        TextView txtTitle = (TextView) viewHolderChild.getView(R.id.tv_food_name);

        TextView tvSpec = (TextView) viewHolderChild.getView(R.id.tv_food_spec);
        txtTitle.setText(model.name);
        tvSpec.setText(model.requireNum + model.unit);
    }

    @Override
    public int getGroupCounts() {

        return mGoodsList != null ? mGoodsList.size() : 0;
    }

    @Override
    public int getChildrenCounts(int groupPosition) {
        // Returns 0 rather than failing when the entry or its unavailable list is null;
        // groupPosition itself must still be inside the list.
        return mGoodsList != null && mGoodsList.get(groupPosition) != null && mGoodsList.get(groupPosition).unavailableList != null
                ? mGoodsList.get(groupPosition).unavailableList.size() : 0;
    }

    @Override
    public Object getGroups(int groupPosition) {
        // No bounds check; positions stay inside the range reported by getGroupCounts.
        return mGoodsList == null ? null : mGoodsList.get(groupPosition);
    }

    @Override
    public Object getChilds(int groupPosition, int childPosition) {

        // Uses the same null checks as getChildrenCounts, which keeps childPosition inside the
        // unavailable list.
        return mGoodsList != null && mGoodsList.get(groupPosition) != null && mGoodsList.get(groupPosition).unavailableList != null ? mGoodsList.get(groupPosition).unavailableList.get(childPosition) : null;
    }

    /**
     * Stores the reference only and does not redraw, so the caller must refresh the view after
     * setting it.
     */
    public void setGoodsList(List<UnsortCustomerCheckTaskBean.GoodsListBean> goodsList) {
        this.mGoodsList = goodsList;
    }


}
