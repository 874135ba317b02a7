/*
 * Displays sorted goods per company as cards, reusing the item_nuclear_dian_bu layout with a
 * package list and a standard-goods list nested in each card. The ship location code passed to the
 * constructor stays fixed for the adapter's lifetime and is appended to every card header.
 * setModelList swaps the data and redraws. Each bind creates new nested adapters for the two
 * lists.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.DianPackageInfo;
import com.velsatro.driver.ui.checkgoods.entity.DianStandInfo;
import com.velsatro.driver.ui.checkgoods.entity.SortXianGoodListResult;
import com.velsatro.driver.ui.legacy.view.NestFullListViewAdapter;
import com.velsatro.driver.ui.legacy.view.NestFullViewHolder;
import com.velsatro.driver.ui.legacy.view.NestListView;

import java.util.ArrayList;
import java.util.List;

public class BuXianNuclearSortAdapter extends RecyclerView.Adapter<BuXianNuclearSortAdapter.BuDianNuclearViewHolder> {

    private List<SortXianGoodListResult> modelList = new ArrayList<>();
    /**
     * Suffix shown after the company name in every header; it is only assigned in the constructor.
     */
    private String shipLocde;

    public BuXianNuclearSortAdapter(String shipLocde) {
        this.shipLocde = shipLocde;
    }

    /**
     * A null argument keeps the current list but still triggers a full redraw. A non-null list is
     * stored by reference, so the caller's later changes appear after the next notify.
     */
    public void setModelList(List<SortXianGoodListResult> modelList) {

        if (modelList != null){
            this.modelList = modelList;
        }
        notifyDataSetChanged();
    }

    @Override
    public BuDianNuclearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nuclear_dian_bu, viewGroup, false);

        return new BuDianNuclearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BuDianNuclearViewHolder viewHolder, int position) {

        // The list is never null here, because it starts empty and setModelList ignores null.
        SortXianGoodListResult nuclearDianListInfo = modelList.get(position);

        if (nuclearDianListInfo != null){
            // With company "A" and code "F01" the header reads "A/F01".
            viewHolder.tv_name_code.setText(nuclearDianListInfo.getCompanyName() + "/" + shipLocde);

            List<DianPackageInfo> packagelistS = nuclearDianListInfo.getPackList();

            NestFullListViewAdapter<DianPackageInfo> packageListAdapter = new NestFullListViewAdapter<DianPackageInfo>(R.layout.item_nuclear_budian_second, packagelistS) {
                @Override
                public void onBind(int pos, DianPackageInfo dianPackageInfo, NestFullViewHolder holder) {

                    // Package weight is shown with the fixed suffix 斤 rather than a unit taken
                    // from the package entry.
                    holder.setText(R.id.tv_weight, dianPackageInfo.getPackWeight() + "斤");
                    holder.setText(R.id.tv_name, dianPackageInfo.getName());
                }
            };

            viewHolder.pack_list.setAdapter(packageListAdapter);

            List<DianStandInfo> standardlistS = nuclearDianListInfo.getStandardList();

            NestFullListViewAdapter<DianStandInfo> standListAdapter = new NestFullListViewAdapter<DianStandInfo>(R.layout.item_nuclear_budian_second, standardlistS) {
                @Override
                public void onBind(int pos, DianStandInfo dianStandInfo, NestFullViewHolder holder) {
                    // Standard goods show their sorted count followed by their own unit, with no
                    // bracketed physical count.
                    holder.setText(R.id.tv_weight, dianStandInfo.getSortedNum() + dianStandInfo.getUnit());
                    holder.setText(R.id.tv_name, dianStandInfo.getName());
                }
            };

            viewHolder.stand_list.setAdapter(standListAdapter);

        }

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    /**
     * Same view lookups as the other card adapters; the ids must exist in item_nuclear_dian_bu.
     */
    public class BuDianNuclearViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name_code;
        private NestListView pack_list;
        private NestListView stand_list;

        public BuDianNuclearViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name_code = itemView.findViewById(R.id.tv_name_code);
            pack_list = itemView.findViewById(R.id.package_listview);

            stand_list = itemView.findViewById(R.id.stand_listview);
        }
    }


}
