/*
 * Fills an expandable list in which each group is one goods SKU and its children are the receiving
 * customers expecting it. Group rows show category name, SKU and format. Child rows show delivery
 * sequence with customer, expected receive time, and expected versus sorted weight with the unit.
 * updateDataResourse replaces the data and redraws it. The first child of each group also shows
 * four extra views that later children hide.
 */
package com.velsatro.driver.plugin.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.entity.FillCarDetailByGoodsResult;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderChild;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderParent;

import java.util.ArrayList;
import java.util.List;

public class FillCarDetailByGoodsAdapter extends BaseExpandAdapter {

    private List<FillCarDetailByGoodsResult.ParentList> parentLists;

    public FillCarDetailByGoodsAdapter(Context context, int layoutParentId, int layoutChildId, List<FillCarDetailByGoodsResult.ParentList> parentLists) {
        super(context, layoutParentId, layoutChildId);
        this.parentLists = parentLists;
    }

    @Override
    public void convertParent(ViewHolderParent viewHolderParent, Object item, int groupPosition) {
        if (item == null) {
            return;
        }
        // Requires every group object to be a ParentList from the goods result; any other type
        // throws ClassCastException.
        FillCarDetailByGoodsResult.ParentList parentList = (FillCarDetailByGoodsResult.ParentList) item;
        TextView tv_name = viewHolderParent.getView(R.id.tv_name);
        TextView tv_skuId = viewHolderParent.getView(R.id.tv_skuId);
        TextView tv_format = viewHolderParent.getView(R.id.tv_format);
        tv_name.setText(parentList.getClass2Name());
        tv_skuId.setText(parentList.getBiName() + "/" + parentList.getSkuId());
        tv_format.setText(parentList.getSkuFormat());

    }

    /**
     * The first four ids are toggled by isShowTitleTips, and indexes 4 to 7 receive the customer,
     * time and two weights.
     */
    private int[] ids = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_goods, R.id.tv_specifications, R.id.tv_orderCount, R.id.tv_sortCount};

    /**
     * This scratch list is rebuilt on each child bind and holds only the latest row's views.
     */
    private List<TextView> list = new ArrayList<>();

    @Override
    public void convertChild(ViewHolderChild viewHolderChild, Object item, int childPosition) {
        if (item == null) {
            return;
        }
        FillCarDetailByGoodsResult.ParentList.SubList subList = (FillCarDetailByGoodsResult.ParentList.SubList) item;
        list.clear();
        for (int id : ids) {
            list.add((TextView) viewHolderChild.getView(id));
        }

        isShowTitleTips(childPosition);
        // Joins sequence, customer name and customer id with slashes, for example "3/name/id".
        list.get(4).setText(subList.getDistSeq() + "/" + subList.getReceiveCustomerName() + "/" + subList.getReceiveCustomerId());
        // The expected receive time goes in the column at index 5, which holds the format in the
        // group rows.
        list.get(5).setText(subList.getExpectReceiveTime());
        list.get(6).setText(subList.getExpectWeight() + "(" + subList.getSkuPriceUnit() + ")");
        list.get(7).setText(subList.getSortingWeight() + "(" + subList.getSkuPriceUnit() + ")");
    }

    /**
     * 判断是否显示标题
     *
     * @param
     */
    private void isShowTitleTips(int childPosition) {
        // Only child 0 shows indexes 0 to 3. Both branches set visibility explicitly because
        // recycled rows keep their old state.
        if (childPosition == 0) {
            for (int i = 0; i <= 3; i++) {
                list.get(i).setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i <= 3; i++) {
                list.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getGroupCounts() {
        return parentLists == null ? 0 : parentLists.size();
    }

    @Override
    public int getChildrenCounts(int groupPosition) {
        // This needs non-null parentLists and sub lists. getGroupCounts returns 0 for a null list,
        // so this is reached only when data exists.
        return parentLists.get(groupPosition).getSubList().size();
    }

    @Override
    public Object getGroups(int groupPosition) {
        return parentLists.get(groupPosition);
    }

    @Override
    public Object getChilds(int groupPosition, int childPosition) {
        return parentLists.get(groupPosition).getSubList().get(childPosition);
    }

    public void updateDataResourse(List<FillCarDetailByGoodsResult.ParentList> parentLists) {
        // Stores the new list reference, then notifyDataSetChanged rebuilds all groups and
        // children.
        this.parentLists = parentLists;
        notifyDataSetChanged();
    }
}
