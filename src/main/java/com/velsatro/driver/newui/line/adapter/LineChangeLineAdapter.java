/*
 * Shows lines as selectable rows, each with its name, customer count, driver and a tick or empty
 * mark taken from the item's check flag. The adapter never changes that flag: a row tap only tells
 * the registered RecycleItemClick which state the row should move to. The mark therefore changes
 * only after the caller updates the item and the rows are bound again, for example through
 * setLineList.
 */
package com.velsatro.driver.newui.line.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.newui.line.entity.SiteChangeLineInfo;

import java.util.List;

public class LineChangeLineAdapter extends RecyclerView.Adapter<LineChangeLineAdapter.LineChangeLineViewHolder> {

    private Context context;
    /**
     * Held by reference: setLineList empties and refills this same list, so it must allow clear
     * and addAll, and anyone holding it, including the result of getLineList, sees the change.
     */
    private List<SiteChangeLineInfo> lineList;
    private RecycleItemClick recycleItemClick;

    public LineChangeLineAdapter(Context context, List<SiteChangeLineInfo> lineList) {
        this.context = context;
        this.lineList = lineList;
    }

    public List<SiteChangeLineInfo> getLineList() {
        return lineList;
    }

    public void setLineList(List<SiteChangeLineInfo> lineList) {
        // Clearing comes first, so passing in the list returned by getLineList empties it before
        // the copy and leaves no rows.
        this.lineList.clear();
        this.lineList.addAll(lineList);
        notifyDataSetChanged();
    }

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    @NonNull
    @Override
    public LineChangeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_item_change_line,parent , false);
        return new LineChangeLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineChangeLineViewHolder holder, int position) {
        final SiteChangeLineInfo lineInfo = lineList.get(position);
        holder.tvLineName.setText(lineInfo.getLineName());
        holder.tvCustomerCount.setText("商户数 " + lineInfo.getCustomerCount());
        holder.tvCustomerDriver.setText("司机 " + lineInfo.getDriverName());
        // Both branches set both marks because a recycled holder keeps the visibility it had for
        // its previous item.
        if(lineInfo.isCheck()){
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivNoSelect.setVisibility(View.GONE);
        }else {
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivNoSelect.setVisibility(View.VISIBLE);
        }

        // Each bind replaces the holder's listener. The listener reports the inverse of the
        // current flag with the bind-time position, so tapping an unchecked row at position 3
        // calls clickSelect(true, 3).
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, taps do nothing.
                if(recycleItemClick != null){
                    if(lineInfo.isCheck()){
                        recycleItemClick.clickSelect(false,position);
                    }else {
                        recycleItemClick.clickSelect(true,position);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return lineList.size();
    }


    class LineChangeLineViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivSelect;
        private ImageView ivNoSelect;
        private TextView tvLineName;
        private LinearLayout llContainer;
        private TextView tvCustomerCount;
        private TextView tvCustomerDriver;

        public LineChangeLineViewHolder(View itemView) {
            super(itemView);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            ivNoSelect = itemView.findViewById(R.id.ivNoSelect);
            tvLineName = itemView.findViewById(R.id.tvLineName);
            llContainer = itemView.findViewById(R.id.llContainer);
            tvCustomerCount = itemView.findViewById(R.id.tvCustomerCount);
            tvCustomerDriver = itemView.findViewById(R.id.tvCustomerDriver);
        }

    }

    public interface RecycleItemClick {
        void clickSelect(boolean isSelect,int position);
    }
}
