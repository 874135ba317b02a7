/*
 * Shows site regions as selectable rows, each with its region name and a tick or empty mark taken
 * from the item's check flag. The adapter never changes that flag: a row tap only reports the
 * requested new state and the position to the registered RecycleItemClick. The mark follows once
 * the caller updates the item and the rows are bound again, for example through setSiteList.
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
import com.velsatro.driver.newui.line.entity.SiteChangeSiteInfo;

import java.util.List;

public class LineChangeSiteAdapter extends RecyclerView.Adapter<LineChangeSiteAdapter.LineChangeSiteViewHolder> {

    private Context context;
    /**
     * Held by reference; setSiteList clears and refills it in place, so the list given to the
     * constructor must be mutable.
     */
    private List<SiteChangeSiteInfo> siteList;
    private RecycleItemClick recycleItemClick;

    public LineChangeSiteAdapter(Context context, List<SiteChangeSiteInfo> siteList) {
        this.context = context;
        this.siteList = siteList;
    }

    public List<SiteChangeSiteInfo> getSiteList() {
        return siteList;
    }

    public void setSiteList(List<SiteChangeSiteInfo> siteList) {
        // Because clearing comes first, passing back the list from getSiteList leaves the adapter
        // with no rows.
        this.siteList.clear();
        this.siteList.addAll(siteList);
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
    public LineChangeSiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_item_change_site,parent , false);
        return new LineChangeSiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineChangeSiteViewHolder holder, int position) {
        final SiteChangeSiteInfo driverInfo = siteList.get(position);
        holder.tvSiteName.setText(driverInfo.getStationRegionName());
        // Both branches set both marks, since recycled holders keep the visibility from their
        // previous item.
        if(driverInfo.isCheck()){
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivNoSelect.setVisibility(View.GONE);
        }else {
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivNoSelect.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind and sends the inverse of the item's flag with the
        // bind-time position, so a checked row at position 0 reports clickSelect(false, 0). With
        // no listener registered, taps do nothing.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recycleItemClick != null){
                    if(driverInfo.isCheck()){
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
        return siteList.size();
    }


    class LineChangeSiteViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivSelect;
        private ImageView ivNoSelect;
        private TextView tvSiteName;
        private LinearLayout llContainer;

        public LineChangeSiteViewHolder(View itemView) {
            super(itemView);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            ivNoSelect = itemView.findViewById(R.id.ivNoSelect);
            tvSiteName = itemView.findViewById(R.id.tvSiteName);
            llContainer = itemView.findViewById(R.id.llContainer);
        }

    }

    /**
     * isSelect is the state the tapped row asks for, not the state it has now.
     */
    public interface RecycleItemClick {
        void clickSelect(boolean isSelect, int position);
    }
}
