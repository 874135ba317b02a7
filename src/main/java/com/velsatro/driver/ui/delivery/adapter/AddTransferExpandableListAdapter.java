/*
 * Displays transport task bills as expandable groups, each with its waybill transports as child
 * rows. A group row shows the route name and task bill number. A child row shows the customer name
 * and a selection icon that follows the waybill's selected flag; whether the icon is visible
 * depends on the waybill's status. Tapping a child's detail icon opens the transfer detail screen,
 * passing that waybill plus the delivery time and warehouse id of its group. Until setResults
 * supplies a list there are no groups, so the view never asks for children.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.delivery.activity.DriverTransferDetailActivity;
import com.velsatro.driver.ui.delivery.entity.AddTransferListResult;

import java.util.List;

public class AddTransferExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Used both to inflate rows and to start the detail activity from child rows, so it must be
     * able to launch activities.
     */
    private Context context;
    /**
     * Held by reference; each group's getWaybillTransports list supplies that group's children.
     */
    private List<AddTransferListResult.TaskbillWaybillTransportBean> mResults;
    private OnImageClickListener mListener;

    public void setListener(OnImageClickListener mListener) {
        this.mListener = mListener;
    }

    public AddTransferExpandableListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the list reference and redraws the whole list; the list is not copied.
     */
    public void setResults(List<AddTransferListResult.TaskbillWaybillTransportBean> results) {
        mResults = results;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // A null list yields zero groups.
        return mResults == null ? 0 : mResults.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count comes straight from the group's waybill list.
        return mResults.get(groupPosition).getWaybillTransports().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mResults.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mResults.get(groupPosition).getWaybillTransports().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; because hasStableIds returns false, the view does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHold groupHold;
        if (convertView == null) {
            // The holder is stored in the row's tag so a recycled row skips the findViewById
            // lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transfer_parent, null);
            groupHold = new GroupHold(convertView);
            convertView.setTag(groupHold);
        } else {
            groupHold = (GroupHold) convertView.getTag();
        }
        AddTransferListResult.TaskbillWaybillTransportBean bean = mResults.get(groupPosition);
        // A null bean leaves a recycled row showing whatever text it had before.
        if (bean != null) {
            groupHold.tvRoutName.setText(bean.getRouteName());
            groupHold.tvBillNo.setText(bean.getTaskbillNo());
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHold holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_transfer_child, null);
            holder = new ChildHold(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHold) convertView.getTag();
        }

        AddTransferListResult.TaskbillWaybillTransportBean.WaybillTransportsBean waybillTransportsBean = mResults.get(groupPosition).getWaybillTransports().get(childPosition);

        if (waybillTransportsBean != null) {
            holder.tvCustomerName.setText(waybillTransportsBean.getCustomerName());
            if (waybillTransportsBean.isSelected()) {
                holder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.selected));
            } else {
                holder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.noselected));
            }
            // The status is converted to text because judgeImgVisible compares string codes.
            judgeImgVisible(holder.ivSelected, String.valueOf(waybillTransportsBean.getStatus()));
        }

        // The listener is set again on every bind so a recycled row opens the child it currently
        // shows, not an earlier one.
        holder.iv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DriverTransferDetailActivity.class);
                // Passing the bean as an extra requires its class to be Serializable or
                // Parcelable.
                intent.putExtra("waybillTransportsBean", waybillTransportsBean);
                intent.putExtra("type", "2");
                // The delivery time and warehouse id come from the parent group, not from the
                // child.
                intent.putExtra("extra_task_transfer_info_deliver_time", mResults.get(groupPosition).getDeliveryTime());
                intent.putExtra("extra_task_transfer_info_warehouse_id", mResults.get(groupPosition).getWarehouseId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a child row's views so they are looked up once per inflated row.
     */
    static class ChildHold {
        ImageView ivSelected;
        TextView tvCustomerName;
        ImageView iv_detail;

        public ChildHold(View view) {
            tvCustomerName = view.findViewById(R.id.tv_customer_name);
            ivSelected = view.findViewById(R.id.img_transfer);
            iv_detail = view.findViewById(R.id.iv_detail);
        }
    }

    /**
     * Caches a group row's two text views.
     */
    static class GroupHold {
        private TextView tvRoutName;
        private TextView tvBillNo;

        public GroupHold(View view) {
            tvRoutName = view.findViewById(R.id.tv_route);
            tvBillNo = view.findViewById(R.id.tv_task_no);
        }
    }


    public interface OnImageClickListener {
        void onImageClick(View view, int groupPosition, int childPosition);
    }


    /**
     * Example: status 2 hides the icon and status 0 shows it. Any other code, such as 5, changes
     * nothing, so the row keeps the visibility its reused view last had.
     */
    private void judgeImgVisible(ImageView img, String status) {
        if ("-1".equals(status) || "2".equals(status)) {
            img.setVisibility(View.GONE);
        } else if ("0".equals(status) || "1".equals(status)) {
            img.setVisibility(View.VISIBLE);
        }
    }
}
