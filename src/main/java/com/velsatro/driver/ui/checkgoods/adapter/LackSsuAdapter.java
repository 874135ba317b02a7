/*
 * Shows one company's goods as a small table whose first row is a header. The constructor and
 * setData both put a synthetic bean with headerTag 1 at index 0. onBindViewHolder prints fixed
 * column titles for that bean, and the name, ordered amount and shortage amount with unit for
 * every other row. Header and goods rows share one layout and one view type.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListResult.CompanyListBean;

import java.util.ArrayList;
import java.util.List;

public class LackSsuAdapter extends RecyclerView.Adapter<LackSsuAdapter.ViewHolder> {
    /**
     * Index 0 holds the header bean, and goods start at index 1.
     */
    private List<CompanyListBean.GoodsListBean> mData = new ArrayList<>();
    private Context context;

    public LackSsuAdapter(Context mContext, List<CompanyListBean.GoodsListBean> list) {
        context = mContext;
        //添加表头
        addHeadBean();
        // A null or empty list leaves only the header, so the item count is then 1.
        if (null != list && !list.isEmpty()) {
            mData.addAll(list);
        }

    }

    /**
     * A null list is ignored. Otherwise the contents are rebuilt with the header first, and the
     * caller must notify the adapter because this method does not.
     */
    public void setData(List<CompanyListBean.GoodsListBean> list) {
        if (null != list) {
            mData.clear();
            addHeadBean();
            mData.addAll(list);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lack_ssu_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanyListBean.GoodsListBean data = getItem(position);
        // Rows are told apart only by headerTag. The bean from addHeadBean has it set to 1.
        if (data.getHeaderTag() == 1) {
            // Fixed Chinese column titles for goods name, ordered amount and shortage amount.
            holder.tvLabelGoodsName.setText("商品名称");
            holder.tvLabelOrderAmount.setText("下单量");
            holder.tvLabelLackAmount.setText("缺货量");
        } else {
            holder.tvLabelGoodsName.setText(data.getName());
            // The amount and unit are concatenated. For example, 10 and "kg" give "10kg".
            holder.tvLabelOrderAmount.setText(data.getExpectWeight() + data.getUnit());
            holder.tvLabelLackAmount.setText(data.getOutOfStockWeight() + data.getUnit());
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public CompanyListBean.GoodsListBean getItem(int position) {
        return mData.get(position);
    }

    public List<CompanyListBean.GoodsListBean> getData() {
        return mData;
    }

    /**
     * The header bean is a fresh GoodsListBean with only headerTag set. Its other fields are never
     * read, because the header branch uses fixed titles.
     */
    private void addHeadBean() {
        CompanyListBean.GoodsListBean bean = new CompanyListBean.GoodsListBean();
        bean.setHeaderTag(1);
        mData.add(bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabelGoodsName;
        TextView tvLabelOrderAmount;
        TextView tvLabelLackAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLabelGoodsName = itemView.findViewById(R.id.tvLabelGoodsName);
            tvLabelOrderAmount = itemView.findViewById(R.id.tvLabelOrderAmount);
            tvLabelLackAmount = itemView.findViewById(R.id.tvLabelLackAmount);
        }
    }
}
