/*
 * Fills an expandable list in which each group is a waybill for one receiving customer and its
 * children are the goods on it. Group rows show the sequence number, key and night icons, customer
 * name and id, bill number and expected receive time. Child rows show SKU, format, and expected
 * versus sorted weight with the price unit. updateDataResourse replaces parentLists and then
 * triggers a full refresh. The first child of each group also shows four extra views that later
 * children hide.
 */
package com.velsatro.driver.plugin.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.entity.FillCarDetailByBillNoResult;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderChild;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderParent;

import java.util.ArrayList;
import java.util.List;

public class FillCarDetailByBillNoAdapter extends BaseExpandAdapter {

    private List<FillCarDetailByBillNoResult.ParentList> parentLists;

    /**
     * The order matters: the first four ids are the views toggled by isShowTitleTips, and indexes
     * 4 to 7 are the value fields that convertChild writes.
     */
    private int[] ids = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_goods, R.id.tv_specifications, R.id.tv_orderCount, R.id.tv_sortCount};

    public FillCarDetailByBillNoAdapter(Context context, int layoutParentId, int layoutChildId, List<FillCarDetailByBillNoResult.ParentList> parentLists) {
        super(context, layoutParentId, layoutChildId);
        this.parentLists = parentLists;
    }

    /**
     * 填装父布局数据
     *
     * @param viewHolderParent
     * @param item
     * @param groupPosition
     */
    @Override
    public void convertParent(ViewHolderParent viewHolderParent, Object item, int groupPosition) {
        if (item == null) {
            return;
        }
        // Requires every group object to be a ParentList; any other type throws
        // ClassCastException.
        FillCarDetailByBillNoResult.ParentList parentList = (FillCarDetailByBillNoResult.ParentList) item;
        TextView tv_position = viewHolderParent.getView(R.id.tv_position);
        ImageView img_distribute_key = viewHolderParent.getView(R.id.img_distribute_key);
        ImageView img_distribute_moon = viewHolderParent.getView(R.id.img_distribute_moon);
        TextView tvTitle = viewHolderParent.getView(R.id.tvTitle);
        TextView tv_billNo = viewHolderParent.getView(R.id.tv_billNo);
        TextView tv_time = viewHolderParent.getView(R.id.tv_time);

        tv_position.setText(parentList.getDistSeq() + ".");
        // Each icon shows only for a positive count or flag. The else branches are needed because
        // a recycled row keeps its previous visibility.
        if (parentList.getKeyCount() > 0) {
            img_distribute_key.setVisibility(View.VISIBLE);
        } else {
            img_distribute_key.setVisibility(View.GONE);
        }
        if (parentList.getIsDistributeNight() > 0) {
            img_distribute_moon.setVisibility(View.VISIBLE);
        } else {
            img_distribute_moon.setVisibility(View.GONE);
        }
        tvTitle.setText(parentList.getReceiveCustomerName() + "/" + parentList.getReceiveCustomerId());
        tv_billNo.setText(parentList.getWaybillNo());
        tv_time.setText(parentList.getExpectReceiveTime());
    }

    /**
     * This scratch list is refilled on each child bind. It holds only the latest row's views and
     * is not tied to any holder.
     */
    private List<TextView> list = new ArrayList<>();

    /**
     * 填装子布局数据
     *
     * @param viewHolderChild
     * @param item
     * @param childPosition
     */
    @Override
    public void convertChild(ViewHolderChild viewHolderChild, Object item, int childPosition) {
        if (item == null) {
            return;
        }
        FillCarDetailByBillNoResult.ParentList.SubList subList = (FillCarDetailByBillNoResult.ParentList.SubList) item;
        // Clearing first keeps exactly eight entries, so indexes 0 to 7 line up with ids on every
        // bind.
        list.clear();
        for (int id : ids) {
            list.add((TextView) viewHolderChild.getView(id));
        }

        // Only child 0 shows the views at indexes 0 to 3, so they appear once at the top of each
        // group's goods.
        isShowTitleTips(childPosition);
        list.get(4).setText(subList.getBiName() + "/" + subList.getSkuId());
        list.get(5).setText(subList.getSkuFormat());
        // Weights are followed by the unit in parentheses; for example, 12.5 and kg give
        // "12.5(kg)".
        list.get(6).setText(subList.getExpectWeight() + "(" + subList.getSkuPriceUnit() + ")");
        list.get(7).setText(subList.getSortingWeight() + "(" + subList.getSkuPriceUnit() + ")");
    }

    /**
     * 判断是否显示标题
     *
     * @param
     */
    private void isShowTitleTips(int childPosition) {
        // Both branches set all four views explicitly, because a recycled child row may come from
        // a different index.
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
        // This needs a non-null list and sub list. getGroupCounts returns 0 for a null list, so
        // the framework does not ask for children then.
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

    public void updateDataResourse(List<FillCarDetailByBillNoResult.ParentList> parentLists) {
        // Replaces the reference rather than copying, then redraws every visible row.
        this.parentLists = parentLists;
        notifyDataSetChanged();
    }
}
