/*
 * Lists candidate rescue drivers. Each row has a dial button, and a tap on the whole row goes to
 * the click listener with the position and the driver. The dial button opens the phone dialer with
 * the driver's number, or shows a short toast when there is no number. The context used for
 * dialing is captured when view holders are created, and any bound row implies at least one holder
 * was made.
 */
package com.velsatro.driver.ui.rescue.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.ItemRescueDriverInfoBinding;
import com.velsatro.driver.ui.rescue.entity.RescueDriverVo;

import java.util.List;

public class RescueDriverListAdapter extends RecyclerView.Adapter<RescueDriverListAdapter.ViewHolder> {
    private List<RescueDriverVo> mData;
    /**
     * Context of the last parent that created a holder. goTel starts the dialer from it.
     */
    private Context context;
    private OnItemClickListener<RescueDriverVo> onItemClickListener;

    public RescueDriverListAdapter(List<RescueDriverVo> data) {
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener<RescueDriverVo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        final ItemRescueDriverInfoBinding binding = ItemRescueDriverInfoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RescueDriverVo item = getItem(position);
        holder.binding.setItem(item);
        holder.binding.ivDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null phone stops here with a toast on the application context, so
                // the dialer never opens with a bare "tel:" URI.
                if (TextUtils.isEmpty(item.getUserPhone())) {
                    Toast.makeText(MainApp.getInstance(), "没有该司机电话信息!", Toast.LENGTH_SHORT).show();
                    return;
                }
                goTel(item.getUserPhone());
            }
        });

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRescueDriverInfoBinding binding;

        public ViewHolder(ItemRescueDriverInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer and leaves the call to the user, so no
     * call permission is needed. For example, phone 555 becomes tel:555.
     */
    private void goTel(String phone) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public RescueDriverVo getItem(int position) {
        return mData.get(position);
    }
}
