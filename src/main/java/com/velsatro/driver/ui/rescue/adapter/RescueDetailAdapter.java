/*
 * Shows the detail lines of a rescue event, each with a checkbox for whether it needs rescue and
 * the driver picked for it. The checkbox writes straight into the item, clears the driver when it
 * is unchecked, and reports through the selection listener. Tapping the row reports through the
 * click listener, but only when flag is 0 and the adapter is editable. flag and the editable state
 * are also passed to each row binding.
 */
package com.velsatro.driver.ui.rescue.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.databinding.ItemRescueDetailsBinding;
import com.velsatro.driver.ui.rescue.entity.RescueDetailsResult;

import java.util.List;

public class RescueDetailAdapter extends RecyclerView.Adapter<RescueDetailAdapter.ViewHolder> {
    private List<RescueDetailsResult.RescueEventDetail> mData;
    /**
     * Starts as editable. Row taps read this field when they happen, so a change applies to them
     * at once. The binding sees the new value only on the next bind.
     */
    private boolean isEditable = true;
    private OnItemClickListener<RescueDetailsResult.RescueEventDetail> listener;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Copied into every row binding, and checked again at tap time so that row taps reach the
     * listener only for 0.
     */
    private int flag;

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public RescueDetailAdapter(List<RescueDetailsResult.RescueEventDetail> data, int flag) {
        mData = data;
        this.flag = flag;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, RescueDetailsResult.RescueEventDetail item);
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnItemClickListener(OnItemClickListener<RescueDetailsResult.RescueEventDetail> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RescueDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemRescueDetailsBinding binding = ItemRescueDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RescueDetailAdapter.ViewHolder holder, int position) {
        final RescueDetailsResult.RescueEventDetail item = getItem(position);
        holder.binding.setFlag(flag);
        holder.binding.setItem(item);
        holder.binding.setIsEditable(isEditable);
        // A selected line shows the driver label with the chosen driver's name, or a coloured
        // placeholder when no name is set. An unselected line shows the other label and no name.
        // These texts are set only here, so after the checkbox toggles they change only when the
        // row is bound again.
        if (item.isSelected) {
            holder.binding.tvLabelTip.setText("救援司机");
            if (TextUtils.isEmpty(item.destDriverName)) {
                final SpannableStringBuilder builder = SpannableStringUtils
                        .getBuilder("请选择")
                        .setForegroundColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.supplementary_color_one))
                        .create();
                holder.binding.tvDriverName.setText(builder);
            } else {
                holder.binding.tvDriverName.setText(item.destDriverName);
            }
        } else {
            holder.binding.tvLabelTip.setText("无需救援");
            holder.binding.tvDriverName.setText("");
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag == 0) {
                    //只有待处理的明细 才可以 点击改变状态
                    if (isEditable) {
                        if (listener != null) {
                            listener.onItemClick(holder.getAdapterPosition(), item);
                        }
                    }
                }
            }
        });

        // The listener is set again on every bind, so a recycled checkbox drops the old row's
        // listener and writes only to the current item.
        holder.binding.cbSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                // The item is changed in place, so the choice survives scrolling and is what the
                // listener receives. For example, unchecking a line that had a driver leaves both
                // driver fields null.
                item.isSelected = isSelected;
                if (!item.isSelected) {
                    //如果没有选中 则置空 已选的 派单司机号 司机名
                    item.destDriverNo = null;
                    item.destDriverName = null;
                }
                if (onItemSelectedListener != null) {
                    // The position is read from the holder when the change happens, and it can be
                    // NO_POSITION (-1) if the row is leaving the list.
                    onItemSelectedListener.onItemSelected(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRescueDetailsBinding binding;

        public ViewHolder(ItemRescueDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RescueDetailsResult.RescueEventDetail getItem(int position) {
        return mData.get(position);
    }
}
