/*
 * Shows the reasons for not receiving goods as a single-choice list, kept in the beans' isPressed
 * flags. Tapping a reason clears every flag, sets the tapped one and rebinds all rows, so each
 * button's look follows its flag. hasUnreplenishReason and getUnreplenishReasonList read the same
 * flags to tell the caller whether a reason is chosen and which one.
 */
package com.velsatro.driver.ui.appendgoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData.ReplenishReasonsBean;
import com.velsatro.driver.ui.view.ClickTextView;

import java.util.ArrayList;
import java.util.List;

public class UnreceiveReasonAdapter extends RecyclerView.Adapter<UnreceiveReasonAdapter.ViewHolder> {
    private Context mContext;
    private List<ReplenishReasonsBean> mReasonList;

    public UnreceiveReasonAdapter(Context context, List<ReplenishReasonsBean> reasonList) {
        mContext = context;
        mReasonList = reasonList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_unreceive_reason_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReplenishReasonsBean reason = mReasonList.get(position);
        holder.tvReason.setText(reason.value);
        changeButtonBackground(holder.tvReason, reason.isPressed);
        // The lambda holds this bean rather than a position, so it marks the reason the row was
        // bound to. notifyDataSetChanged then redraws the previously chosen row as well.
        holder.tvReason.setOnClickListener(v -> {
            resetAllItems();
            reason.isPressed = true;

            notifyDataSetChanged();
        });
    }

    /**
     * Clears the selection on every reason, so at most one is pressed after a tap.
     */
    private void resetAllItems() {
        if (mReasonList == null || mReasonList.isEmpty()) {
            return;
        }

        for (ReplenishReasonsBean item:mReasonList) {
            item.isPressed = false;
        }
    }

    @Override
    public int getItemCount() {
        return mReasonList != null ? mReasonList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ClickTextView tvReason;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }
    }

    /**
     * 获取未收货的原因
     * @return
     */
    public List<ReplenishReasonsBean> getUnreplenishReasonList() {
        // Returns null when nothing is chosen; otherwise returns a new list holding only the first
        // pressed reason.
        if (!hasUnreplenishReason()) {
            return null;
        }

        List<ReplenishReasonsBean> unreplenishReasonList = new ArrayList<>();
        for (ReplenishReasonsBean reason : mReasonList) {
            if (reason != null && reason.isPressed) {
                unreplenishReasonList.add(reason);
                break;
            }
        }

        return unreplenishReasonList;
    }

    /**
     * 是否设置了未收货原因
     * @return
     */
    public boolean hasUnreplenishReason() {
        // False for a null or empty list; otherwise true as soon as any non-null reason is
        // pressed.
        boolean isSetUnReceiveReason = false;
        if (mReasonList != null && !mReasonList.isEmpty()) {
            for (ReplenishReasonsBean reason : mReasonList) {
                if (reason != null && reason.isPressed) {
                    isSetUnReceiveReason = true;
                    break;
                }
            }
        }
        return isSetUnReceiveReason;
    }

    private void changeButtonBackground(ClickTextView view, boolean isPressed) {
        // The mapping is inverted: a pressed reason sets status false and an unpressed one sets it
        // true.
        if (isPressed) {
            view.setStatus(false);
        } else {
            view.setStatus(true);
        }
    }
}
