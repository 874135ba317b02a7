/*
 * Lists rescue events, styles each row by its event key and opens a detail screen when a row is
 * tapped. Events with the integral key open the complaint handler, and all others open the rescue
 * details screen. flag goes to each row binding. It also decides whether the opened screen is
 * editable (only when flag is 0) and whether non-complaint events open at all (not when flag is
 * 2).
 */
package com.velsatro.driver.ui.rescue.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.ItemRescueBinding;
import com.velsatro.driver.ui.rescue.activity.CustomerComplaintHandlerActivity;
import com.velsatro.driver.ui.rescue.activity.RescueDetailsActivity;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;

import java.util.List;

public class RescueAdapter extends RecyclerView.Adapter<RescueAdapter.ViewHolder> {
    private List<RescueListResult.RescueEvent> mData;
    /**
     * Mode for the whole list. A value of 0 makes opened screens editable, and 2 stops taps from
     * opening the rescue details screen.
     */
    private int flag;

    public RescueAdapter(List<RescueListResult.RescueEvent> data, int flag) {
        mData = data;
        this.flag = flag;
    }

    @NonNull
    @Override
    public RescueAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemRescueBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rescue, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RescueAdapter.ViewHolder holder, int position) {
        final RescueListResult.RescueEvent item = getItem(position);
        holder.binding.setEvent(item);
        holder.binding.setFlag(flag);
        final Context context = holder.binding.getRoot().getContext();
        // Keys are trimmed before matching, so whitespace around a key does not change the result.
        // Only the late-event key gets the supplementary colour and the first label. Every other
        // key, including the integral key used below, gets the important colour.
        if (item.getEventKey().trim().equals("operation_tms_late_event")) {
            holder.binding.rescueType.setShapeBgColor(ContextCompat.getColor(context, R.color.supplementary_color_one));
            holder.binding.rescueType.setText("救援");
            holder.binding.setType("救援");
        } else {
            holder.binding.rescueType.setShapeBgColor(ContextCompat.getColor(context, R.color.important_color));
            holder.binding.rescueType.setText("客述");
            holder.binding.setType("投诉");
        }

        holder.binding.getRoot().setOnClickListener(view -> {
            // A tap that arrives while the row is being removed or moved has no adapter position,
            // and reading mData at -1 would throw, so the tap is ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final Context context1 = view.getContext();
            // Routing checks a different key than the styling above. So a late event shows the
            // first label but still goes to the details screen, unless flag is 2.
            if (item.getEventKey().trim().equals("operation_tms_integral_bss_event")) {
                final Intent intent = new Intent(context1, CustomerComplaintHandlerActivity.class);
                // The event is read at the holder's current position rather than taken from the
                // captured item, so it matches what the row shows now. Passing it as an extra
                // requires it to be Serializable or Parcelable.
                intent.putExtra("extra_event", mData.get(holder.getAdapterPosition()));
                // extra_editable is true only when flag is 0. For example, with flag 1 the screen
                // opens read-only.
                intent.putExtra("extra_editable", flag == 0);
                context1.startActivity(intent);
            } else {
                // With flag 2, only complaint events open, and a tap on any other event does
                // nothing.
                if (flag == 2) return;
                final Intent intent = new Intent(context1, RescueDetailsActivity.class);
                intent.putExtra("extra_event", mData.get(holder.getAdapterPosition()));
                intent.putExtra("extra_editable", flag == 0);
                context1.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRescueBinding binding;

        public ViewHolder(ItemRescueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private RescueListResult.RescueEvent getItem(int position) {
        return mData.get(position);
    }
}
