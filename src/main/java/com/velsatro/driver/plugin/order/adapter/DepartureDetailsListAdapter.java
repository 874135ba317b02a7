/*
 * Shows departure detail items in a RecyclerView through data binding and lets the user reorder
 * them by dragging. Each bound row gets a long-click listener that asks the OnStartDragListener to
 * start a drag when dragging is enabled. It also gets a TouchHandler whose phone, seller-phone and
 * map actions look up the item by the holder's current position. onItemMove swaps entries in the
 * same list that the map action later receives, so the dragged order is what the map gets.
 */
package com.velsatro.driver.plugin.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.plugin.order.OrderIntentHelper;
import com.velsatro.driver.plugin.order.databinding.OrderItemDepartureDetailsBinding;
import com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo;
import com.velsatro.driver.plugin.order.listener.ItemTouchHelperAdapter;
import com.velsatro.driver.plugin.order.listener.OnStartDragListener;
import com.velsatro.driver.ui.component.phonecall.PhoneCallHelper;

import java.util.Collections;
import java.util.List;

public class DepartureDetailsListAdapter extends RecyclerView.Adapter<DepartureDetailsListAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * This is taken from the parent in onCreateViewHolder, so the call and map actions rely on a
     * holder having been created before they run.
     */
    private Context context;

    private List<DepartureDetailsListInfo> list;

    public interface TouchHandler {
        void onPhoneClick(int position);

        void onSellPhoneClick(int position);

        void onGoToMap(int position);
    }

    private OnStartDragListener listener;

    private boolean isDragable;//是否开启拖拽

    public DepartureDetailsListAdapter(List<DepartureDetailsListInfo> list, OnStartDragListener listener, boolean isDragable) {
        this.list = list;
        this.listener = listener;
        this.isDragable = isDragable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        OrderItemDepartureDetailsBinding binding = OrderItemDepartureDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Returns null for a null or empty list. For a non-empty list, an index outside its range
     * still throws from List.get.
     */
    public DepartureDetailsListInfo getItem(int position) {
        if (null != list && list.size() > 0) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final DepartureDetailsListAdapter.ViewHolder holder, int position) {
        // One listener serves the row root and both phone fields, so a long press on the phone
        // text also starts a drag. It always returns true, consuming the press even when dragging
        // is off.
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (isDragable) {
                    listener.onStartDrag(holder);
                }
                return true;
            }
        };
        holder.getBinding().getRoot().setOnLongClickListener(onLongClickListener);
        holder.getBinding().tvSellerPhone.setOnLongClickListener(onLongClickListener);
        holder.getBinding().tvTel.setOnLongClickListener(onLongClickListener);

        DepartureDetailsListInfo info = getItem(position);
        if (null != info) {
            holder.binding.setItem(info);
        }
        TouchHandler handler = new TouchHandler() {
            @Override
            public void onPhoneClick(int position) {
                // The handler ignores its position argument and reads the holder's current adapter
                // position, because after a drag the bind-time position can point to a different
                // item. NO_POSITION skips the action.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    goTel(getItem(current));
                }
            }

            @Override
            public void onSellPhoneClick(int position) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    goShellTel(getItem(current));
                }
            }

            @Override
            public void onGoToMap(int position) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    goMap(current);
                }
            }
        };
        // The binding gets the bind-time position, which comes back into the handler methods but
        // is not read there.
        holder.getBinding().setPosition(position);
        holder.getBinding().setHandler(handler);
        // Applies the pending bindings immediately, so the row shows this item before it is laid
        // out.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        OrderItemDepartureDetailsBinding binding;

        public OrderItemDepartureDetailsBinding getBinding() {
            return binding;
        }

        public ViewHolder(OrderItemDepartureDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    private void goTel(DepartureDetailsListInfo data) {
        McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_DEPARTURE_TASK_LIST, "https://tms-gateway.example/startSingleList", McAnalysisIds.PAGE_DEPARTURE_CLICK_CALL, null);
        // Long.parseLong needs the receiving customer id to be a numeric string; any other value
        // throws NumberFormatException.
        PhoneCallHelper.showCallDialog(context, data.getReceiverPhone(), Long.parseLong(data.getReceiveCustomerId()), 1);
    }

    private void goShellTel(DepartureDetailsListInfo data) {
        McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_DEPARTURE_TASK_LIST, "https://tms-gateway.example/startSingleList", McAnalysisIds.PAGE_DEPARTURE_CLICK_CALL, null);
        // Sends the same analytics event and customer id as goTel, but dials the seller's phone.
        PhoneCallHelper.showCallDialog(context, data.getSellerPhone(), Long.parseLong(data.getReceiveCustomerId()), 1);
    }

    private void goMap(int position) {
        // Passes the whole list, in its current dragged order, together with the tapped index.
        OrderIntentHelper.departure2Map(context, position, list);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in place. For example, a move from 2 to 3 followed by a move from
        // 3 to 4 carries item 2 down to index 4, with the old items 3 and 4 shifted up one.
        Collections.swap(list, fromPosition, toPosition);
        // notifyItemMoved moves the row without rebinding it, which is why the handler reads the
        // position at click time.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
