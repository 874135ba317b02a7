/*
 * Lists pop delivery entries. Each row shows the customer name, receiver phone, package count and
 * delivery address as labelled text with a coloured value, plus a done button that appears only
 * for status 1. Tapping the phone opens the dialer, tapping done reports the row position to a
 * listener, and tapping the row opens the pop list detail screen for that entry. setData replaces
 * the internal list's contents, and getDatas exposes that same list.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.databinding.ItemDeliverPopTaskBinding;
import com.velsatro.driver.ui.delivery.activity.DeliverPopListDetailActivity;
import com.velsatro.driver.ui.delivery.entity.DeliverPopListEntity;

import java.util.ArrayList;
import java.util.List;

public class DeliverPopIngAdapter extends RecyclerView.Adapter<DeliverPopIngAdapter.ViewHolder> {

    private List<DeliverPopListEntity> datas ;//团长

    public DeliverPopIngAdapter() {
        // The list is created here, so setData and getItemCount always find a list.
        if(datas == null) {
            datas = new ArrayList<>();
        }
    }

    /**
     * Copies the contents into the internal list; the argument must be non-null.
     */
    public void setData(List<DeliverPopListEntity> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so a caller can use the position from onPopDone to find
     * the entry.
     */
    public List<DeliverPopListEntity> getDatas() {
        return datas;
    }

    public interface OnPopDoneClickListener {
        void onPopDone(int position);
    }

    /**
     * Must be set before a done button is tapped, because the click handler calls it without a
     * check.
     */
    private OnPopDoneClickListener mDoneListener;


    public void setDoneClickListener(OnPopDoneClickListener listener) {
        mDoneListener = listener;
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        public ItemDeliverPopTaskBinding binding;

        public ViewHolder(ItemDeliverPopTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public DeliverPopIngAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeliverPopTaskBinding binding = DataBindingUtil.inflate (LayoutInflater.from(parent.getContext()),
                R.layout.item_deliver_pop_task, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DeliverPopIngAdapter.ViewHolder holder, int position) {
        final DeliverPopListEntity deliverPopListEntity = datas.get(position);
        Context context = holder.itemView.getContext();

        // Each field is rendered as its plain label followed by the value in text_color, built by
        // setSpanText.
        holder.binding.tvDeliverPopLeaderName.setText(setSpanText("团长名称：", deliverPopListEntity.getCustomerName(),
                context.getResources().getColor(R.color.text_color)));
        holder.binding.tvDeliverPopLeaderPhone.setText(setSpanText("联系电话：", deliverPopListEntity.getReceiverPhone(),
                context.getResources().getColor(R.color.text_color)));
        // Appending an empty string turns the numeric count into text for the span builder.
        holder.binding.tvDeliverPopPackageNum.setText(setSpanText("包裹数量：", deliverPopListEntity.getPackageNum() + "", context.getResources()
                .getColor(R.color.text_color)));
        holder.binding.tvDeliverPopDeliverAddress.setText(setSpanText("配送地址：", deliverPopListEntity.getReceiverAddress(), context.getResources()
                .getColor(R.color.text_color)));
        // Both branches set visibility because held rows are recycled; status 1 shows the button
        // and every other status hides it.
        if(1 == deliverPopListEntity.getStatus()) {
            holder.binding.btnDeliverPopDone.setVisibility(View.VISIBLE);
        } else {
            holder.binding.btnDeliverPopDone.setVisibility(View.GONE);
        }

        holder.binding.tvDeliverPopLeaderPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + deliverPopListEntity.getReceiverPhone());
                intent.setData(data);
                context.startActivity(intent);
            }
        });

        holder.binding.btnDeliverPopDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                mDoneListener.onPopDone(position);
            }
        });

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliverPopListDetailActivity.goFromDelivery(context, deliverPopListEntity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Builds the title as plain text followed by the value in the given colour. For example,
     * "联系电话：" plus a phone number renders the digits coloured and the label unchanged.
     */
    private SpannableStringBuilder setSpanText(String title, String shortInfo, int color) {
        return SpannableStringUtils.getBuilder(title)
                .append(shortInfo).setForegroundColor(color)
                .create();
    }
}
