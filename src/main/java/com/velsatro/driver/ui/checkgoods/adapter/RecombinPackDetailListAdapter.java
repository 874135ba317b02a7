/*
 * Binds a RecyclerView of the sub-goods in a recombined pack from the list given at construction.
 * Each row shows the item name, a quantity line and a pack code. Rows with an empty code hide the
 * merchant line and show only the count, while coded rows show the merchant line and a
 * weight-based quantity.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;

import java.util.ArrayList;

public class RecombinPackDetailListAdapter
        extends RecyclerView.Adapter<RecombinPackDetailListAdapter.ViewHolder> {

    /**
     * Held by reference; a null list gives zero rows.
     */
    private ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList;

    public RecombinPackDetailListAdapter(ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList) {
        this.subGoodsList = subGoodsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.recombin_pack_detail_list_item_layout, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckRoadAreaListResult.SubGoodsBean subGoodsBean = subGoodsList.get(position);
        // A null entry returns before any view is set, so the reused row keeps its previous
        // content.
        if (subGoodsBean == null) {
            return;
        }
        holder.tvName.setText(subGoodsBean.name);

        // Without a code, sortedNum and physicalUnit are joined, skipping whichever is null, e.g.
        // 3 and bag give 3bag, only 3 gives 3, and neither gives empty text.
        if (TextUtils.isEmpty(subGoodsBean.code)) {
            if (subGoodsBean.sortedNum == null && subGoodsBean.physicalUnit == null) {
                holder.tvCountUnit.setText("");
            } else if (subGoodsBean.sortedNum == null) {
                holder.tvCountUnit.setText(subGoodsBean.physicalUnit);
            } else if (subGoodsBean.physicalUnit == null) {
                holder.tvCountUnit.setText(subGoodsBean.sortedNum);
            } else {
                holder.tvCountUnit.setText(subGoodsBean.sortedNum + subGoodsBean.physicalUnit);
            }
            holder.tvAddress.setVisibility(View.GONE);
        } else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            // Merchant line is seq#id#name with null parts shown as empty, e.g. 7##Shop when the
            // id is null.
            String companySeq = subGoodsBean.companySeq == null ?
                    "" : subGoodsBean.companySeq;
            String companyId = subGoodsBean.companyId == null ?
                    "" : subGoodsBean.companyId;
            String companyName = subGoodsBean.companyName == null ?
                    "" : subGoodsBean.companyName;
            holder.tvAddress.setText
                    (companySeq + "#" + companyId + "#" + companyName);

            // Null fields become empty strings so the joins below never print null.
            String packWeight = subGoodsBean.packWeight == null ? "" : subGoodsBean.packWeight;
            String unit = subGoodsBean.unit == null ? "" : subGoodsBean.unit;
            String sortedNum = subGoodsBean.sortedNum == null ? "" : subGoodsBean.sortedNum;
            String physicalUnit = subGoodsBean.physicalUnit == null ? "" : subGoodsBean.physicalUnit;

            // When a non-empty unit equals physicalUnit only weight and unit show; e.g. 2, kg, 3,
            // bag gives 2kg(3bag), but with both units kg it gives 2kg.
            if (!TextUtils.isEmpty(subGoodsBean.unit) && subGoodsBean.unit.equals(subGoodsBean.physicalUnit)) {
                holder.tvCountUnit.setText(packWeight + unit);
            } else {
                holder.tvCountUnit.setText
                        (packWeight + unit + "(" + sortedNum + physicalUnit + ")");
            }
        }

        // The pack code is set in both branches, including when the code is empty.
        holder.tvPackCode.setText(StringUtil.afterNumberString(subGoodsBean.code, 3));
    }

    @Override
    public int getItemCount() {
        return subGoodsList != null ? subGoodsList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvCountUnit;
        public TextView tvPackCode;
        public TextView tvAddress;

        public ViewHolder(View convertView) {
            super(convertView);
            tvName = convertView.findViewById(R.id.tv_name);
            tvCountUnit = convertView.findViewById(R.id.tv_count_unit);
            tvPackCode = convertView.findViewById(R.id.tv_pack_code);
            tvAddress = convertView.findViewById(R.id.tv_address);
        }
    }
}
