/*
 * Binds a list of customers for a reject-transfer detail screen, one card per customer. Each card
 * holds two nested lists, goods lines and packing lines. Each nested list gets a fresh
 * NestFullListViewAdapter on every bind, reading its rows from the customer's own lists, and is
 * hidden when that list is null or empty. setListReuslts swaps in the whole customer list and
 * redraws.
 */
package com.velsatro.driver.ui.returngoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.legacy.view.NestFullListViewAdapter;
import com.velsatro.driver.ui.legacy.view.NestFullViewHolder;
import com.velsatro.driver.ui.legacy.view.NestListView;
import com.velsatro.driver.ui.returngoods.entity.RejectTransferDetailReuslt;

import java.util.List;

public class RejectTransferDetailAdapter extends RecyclerView.Adapter<RejectTransferDetailAdapter
        .RejectTransferDetailViewHolder> {

    /**
     * Null until setListReuslts is called; getItemCount treats null as zero rows.
     */
    private List<RejectTransferDetailReuslt.CustomerListBean> mResults;

    public void setListReuslts(List<RejectTransferDetailReuslt.CustomerListBean> results) {
        mResults = results;
        notifyDataSetChanged();
    }

    @Override
    public RejectTransferDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_reject_transfer_detail, parent, false);
        return new RejectTransferDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RejectTransferDetailViewHolder holder, int position) {
        // Declared final so the anonymous nested adapters below can capture the lists read from
        // it.
        final RejectTransferDetailReuslt.CustomerListBean bean = mResults.get(position);
        if (bean != null) {
            // The header reads as "customerId-customerName"; e.g. 7 and "Shop" give "7-Shop".
            holder.tvResturant.setText(bean.getCustomerId() + "-" + bean.getCustomerName());

            final List<RejectTransferDetailReuslt.CustomerListBean.OiListBean> oiList = bean
                    .getOiList();
            // Visibility is set in both branches because recycled holders may still show the state
            // of a previous customer.
            if (oiList != null && oiList.size() > 0) {
                holder.nestOi.setVisibility(View.VISIBLE);
                // onBind reads its row from the captured oiList by pos and ignores the Object
                // argument.
                holder.nestOi.setAdapter(new NestFullListViewAdapter(R.layout
                        .item_reject_transfer_oi, oiList) {
                    @Override
                    public void onBind(int pos, Object o, NestFullViewHolder viewHolder) {
                        RejectTransferDetailReuslt.CustomerListBean.OiListBean goodsBean
                                = oiList.get(pos);
                        // No separator sits between name and format: skuId 12, biName "Rice",
                        // skuFormat "5kg" give "12#Rice5kg".
                        viewHolder.setText(R.id.tv_good_name, goodsBean.getSkuId() + "#" +
                                goodsBean
                                        .getBiName() + goodsBean.getSkuFormat());
                        viewHolder.setText(R.id.tv_reason, goodsBean.getReturnReason());
                        // Return and warehouse weights are passed to setText as the getters return
                        // them, unlike the packing counts below.
                        viewHolder.setText(R.id.tv_reverse_count, goodsBean.getReturnWeight());
                        viewHolder.setText(R.id.tv_ruku_count, goodsBean
                                .getReturnWarehouseWeight());
                    }
                });
            } else {
                holder.nestOi.setVisibility(View.GONE);
            }

            // Packing lines follow the same show/hide rule as the goods lines above.
            final List<RejectTransferDetailReuslt.CustomerListBean.PackingListBean> packingList
                    = bean.getPackingList();
            if (packingList != null && packingList.size() > 0) {
                holder.nestPack.setVisibility(View.VISIBLE);
                holder.nestPack.setAdapter(new NestFullListViewAdapter(R.layout
                        .item_reject_transfer_pack, packingList) {
                    @Override
                    public void onBind(int pos, Object o, NestFullViewHolder viewHolder) {
                        RejectTransferDetailReuslt.CustomerListBean.PackingListBean goodsBean
                                = packingList
                                .get(pos);
                        // Shown as "packingId#packingName", e.g. "3#Box".
                        viewHolder.setText(R.id.tv_good_name, goodsBean.getPackingId() + "#" +
                                goodsBean
                                        .getPackingName());
                        // The counts are turned into text with String.valueOf before they are set.
                        viewHolder.setText(R.id.tv_reverse_count, String.valueOf(goodsBean
                                .getReturnNum()));
                        viewHolder.setText(R.id.tv_ruku_count, String.valueOf(goodsBean
                                .getReturnWarehouseNum()));
                    }
                });
            } else {
                holder.nestPack.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mResults == null ? 0 : mResults.size();
    }

    /**
     * Caches the header text and both nested lists so onBindViewHolder avoids lookups.
     */
    public static class RejectTransferDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tvResturant;
        private NestListView nestOi;
        private NestListView nestPack;

        public RejectTransferDetailViewHolder(View itemView) {
            super(itemView);
            tvResturant = (TextView) itemView.findViewById(R.id.tv_mendian);
            nestOi = (NestListView) itemView.findViewById(R.id.nestViewOi);
            nestPack = (NestListView) itemView.findViewById(R.id.nestViewPack);
        }
    }
}
