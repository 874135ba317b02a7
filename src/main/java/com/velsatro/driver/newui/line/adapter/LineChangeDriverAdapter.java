/*
 * RecyclerView adapter for a single-choice driver list, where each row shows the driver's name and
 * one of two check icons from the entry's check flag. Tapping a row does not change the flag
 * itself. It reports the opposite of the current flag and the row position to the RecycleItemClick
 * callback. Updating the flags and calling setDriverList to redraw are left to the callback's
 * owner.
 */
package com.velsatro.driver.newui.line.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.newui.line.entity.SiteChangeDriverInfo;

import java.util.List;

public class LineChangeDriverAdapter extends RecyclerView.Adapter<LineChangeDriverAdapter.LineChangeDriverViewHolder> {
    private Context context;
    /**
     * Held by reference: setDriverList empties and refills this same list, so the list given to
     * the constructor changes with it and must be mutable.
     */
    private List<SiteChangeDriverInfo> driverList;
    private LineChangeDriverAdapter.RecycleItemClick recycleItemClick;

    public LineChangeDriverAdapter(Context context, List<SiteChangeDriverInfo> driverList) {
        this.context = context;
        this.driverList = driverList;
    }

    public List<SiteChangeDriverInfo> getDriverList() {
        return driverList;
    }

    public void setDriverList(List<SiteChangeDriverInfo> driverList) {
        // Copies into the held list instead of replacing it, then redraws every row.
        this.driverList.clear();
        this.driverList.addAll(driverList);
        notifyDataSetChanged();
    }

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(LineChangeDriverAdapter.RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    @Override
    public LineChangeDriverAdapter.LineChangeDriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_item_change_driver, parent, false);
        LineChangeDriverAdapter.LineChangeDriverViewHolder deviceViewHolder = new LineChangeDriverAdapter.LineChangeDriverViewHolder(view);
        return deviceViewHolder;
    }

    @Override
    public void onBindViewHolder(LineChangeDriverViewHolder holder, final int position) {

        SiteChangeDriverInfo driverInfo = driverList.get(position);
        holder.tvDriverName.setText(driverInfo.getDriverName());

        // Exactly one of the two icons is visible for each row, chosen from the check flag.
        if (driverInfo.isCheck()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivNoSelect.setVisibility(View.GONE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivNoSelect.setVisibility(View.VISIBLE);
        }
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps do nothing.
                if (null != recycleItemClick) {
                    // Sends the inverse of the current flag: a checked row reports false to
                    // deselect, an unchecked row reports true to select.
                    if (driverInfo.isCheck()) {
                        recycleItemClick.clickSelect(false, position);
                    } else {
                        recycleItemClick.clickSelect(true, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return driverList.size();
    }

    class LineChangeDriverViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivSelect;
        private ImageView ivNoSelect;
        private TextView tvDriverName;
        private LinearLayout llContainer;

        public LineChangeDriverViewHolder(View view) {
            super(view);
            ivSelect = view.findViewById(R.id.ivSelect);
            ivNoSelect = view.findViewById(R.id.ivNoSelect);
            tvDriverName = view.findViewById(R.id.tvDriverName);
            llContainer = view.findViewById(R.id.llContainer);
        }
    }

    /**
     * Implemented by the owning screen to apply the selection at the given position.
     */
    public interface RecycleItemClick {
        public void clickSelect(boolean select, int position);

    }
}
