/*
 * Renders one card per company from a list of NONuclearDianListInfo entries, each card holding two
 * nested lists: available items and unavailable items. setModelList swaps the backing list and
 * redraws everything. onBindViewHolder then fills in the company name and builds new
 * NestFullListViewAdapter instances for both nested lists on every bind. Both nested lists use the
 * item_nuclear_budian_second row layout.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.AvaiableResult;
import com.velsatro.driver.ui.checkgoods.entity.NONuclearDianListInfo;
import com.velsatro.driver.ui.checkgoods.entity.UnAvaiableResult;
import com.velsatro.driver.ui.legacy.view.NestFullListViewAdapter;
import com.velsatro.driver.ui.legacy.view.NestFullViewHolder;
import com.velsatro.driver.ui.legacy.view.NestListView;

import java.util.ArrayList;
import java.util.List;

public class BuDianNuclearAdapter extends RecyclerView.Adapter<BuDianNuclearAdapter.BuDianNuclearViewHolder> {

    /**
     * Never null: it starts empty and setModelList only assigns a non-empty list or a new empty
     * one, so getItemCount can call size() directly.
     */
    private List<NONuclearDianListInfo> modelList = new ArrayList<>();

    /**
     * Keeps the caller's list by reference when it has at least one entry, so later changes to it
     * show up after the next notify. Null or empty input becomes a new empty list. The whole
     * RecyclerView is redrawn in every case.
     */
    public void setModelList(List<NONuclearDianListInfo> modelList) {
        if (modelList != null && modelList.size() > 0 ){
            this.modelList = modelList;
        } else {
            this.modelList = new ArrayList<>();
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

        NONuclearDianListInfo nuclearDianListInfo = modelList.get(position);

        // A null entry skips all binding, so the recycled card keeps the header text and nested
        // adapters from its previous use.
        if (nuclearDianListInfo != null){
            viewHolder.tv_name_code.setText(nuclearDianListInfo.getCompanyName());

            List<AvaiableResult> packagelistS = nuclearDianListInfo.getAvailableList();

            // The weight text is the pack weight plus its unit. The sorted count and physical unit
            // are appended in parentheses only when both are non-empty: weight 2, unit kg, count 4
            // and unit box give "2kg(4box)".
            NestFullListViewAdapter<AvaiableResult> packageListAdapter = new NestFullListViewAdapter<AvaiableResult>(R.layout.item_nuclear_budian_second, packagelistS) {
                @Override
                public void onBind(int pos, AvaiableResult dianPackageInfo, NestFullViewHolder holder) {
                    if (!TextUtils.isEmpty(dianPackageInfo.getSortedNum()) && !TextUtils.isEmpty(dianPackageInfo.getPhysicalUnit())){
                        holder.setText(R.id.tv_weight, dianPackageInfo.getPackWeight() + dianPackageInfo.getUnit() + "(" + dianPackageInfo.getSortedNum() + dianPackageInfo.getPhysicalUnit() + ")");
                    }else {
                        holder.setText(R.id.tv_weight, dianPackageInfo.getPackWeight() + dianPackageInfo.getUnit());
                    }
                    holder.setText(R.id.tv_name, dianPackageInfo.getName());
                }
            };

            // A new adapter is attached on each bind, so the nested list always reflects the entry
            // just bound.
            viewHolder.pack_list.setAdapter(packageListAdapter);

            List<UnAvaiableResult> standardlistS = nuclearDianListInfo.getUnavailableList();

            NestFullListViewAdapter<UnAvaiableResult> standListAdapter = new NestFullListViewAdapter<UnAvaiableResult>(R.layout.item_nuclear_budian_second, standardlistS) {
                @Override
                public void onBind(int pos, UnAvaiableResult dianStandInfo, NestFullViewHolder holder) {
                    holder.setText(R.id.tv_weight, dianStandInfo.getRequireWeight() + dianStandInfo.getUnit() );
                    // When the required count and physical unit are both non-empty, the text is
                    // the required weight and unit followed by "(count + physical unit)".
                    // Otherwise the text becomes the required count followed by the unit. Either
                    // way, the value written just above is replaced.
                    if (!TextUtils.isEmpty(dianStandInfo.getRequireNum()) && !TextUtils.isEmpty(dianStandInfo.getPhysicalUnit())){
                        holder.setText(R.id.tv_weight, dianStandInfo.getRequireWeight() + dianStandInfo.getUnit()  + "(" + dianStandInfo.getRequireNum() + dianStandInfo.getPhysicalUnit() + ")");
                    }else {
                        holder.setText(R.id.tv_weight, dianStandInfo.getRequireNum() + dianStandInfo.getUnit());
                    }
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
     * Looks up the company header and the two nested list views once per inflated row; the ids
     * must exist in item_nuclear_dian_bu.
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
