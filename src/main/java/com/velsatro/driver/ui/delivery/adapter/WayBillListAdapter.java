/*
 * Shows a list of WayBillListInfo items in a RecyclerView, one row each with a formatted delivery
 * time and a waybill number. ViewHolders cache the two TextViews of each inflated row. Binding
 * stores the item as the row's tag and sets this adapter as the row's click listener. onClick then
 * reads the tag back and hands the item to the registered OnItemClickListener.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.ui.delivery.entity.WayBillListInfo;

import java.util.List;

public class WayBillListAdapter extends RecyclerView.Adapter<WayBillListAdapter.ViewHolder> implements View.OnClickListener {


    public List<WayBillListInfo> getItems() {
        return items;
    }

    public void setItems(List<WayBillListInfo> items) {
        // Keeps the caller's list reference without copying it and redraws every row. Later
        // changes to that list show only after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }


    public List<WayBillListInfo> items;

    private OnItemClickListener onItemClickListener;


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WayBillListAdapter(List<WayBillListInfo> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDeliveryTime;
        private final TextView tvWayBillNo;


        public ViewHolder(View view) {
            super(view);
            tvDeliveryTime = view.findViewById(R.id.tv_delivery_time);
            tvWayBillNo = view.findViewById(R.id.tv_way_bill_no);
        }

    }

    // 创建新View，被LayoutManager所调用
    @Override
    public WayBillListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_way_bill_list, viewGroup, false);
        return new WayBillListAdapter.ViewHolder(view);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(WayBillListAdapter.ViewHolder viewHolder, int position) {
        if (items!= null) {
            WayBillListInfo item = items.get(position);
            // A null delivery time shows as an empty string instead of being passed to TimeUtils.
            viewHolder.tvDeliveryTime.setText(item.getDeliveryTime()==null?"":TimeUtils.getDayTimeAfterFormat(item.getDeliveryTime()));
            viewHolder.tvWayBillNo.setText(item.getWaybillNo());

            // The tag holds the item this row shows now. When a recycled view is rebound, its
            // clicks report the new item, not the old one.
            viewHolder.itemView.setTag(item);
            viewHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Reads back the item stored as the tag in onBindViewHolder and passes it on with the
        // clicked view.
        onItemClickListener.onItemClick(v, (WayBillListInfo) v.getTag());
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        if (items!= null) {
            return items.size();
        } else {
            return 0;
        }
    }



    public interface OnItemClickListener {
        void onItemClick(View view, WayBillListInfo data);
    }
}
