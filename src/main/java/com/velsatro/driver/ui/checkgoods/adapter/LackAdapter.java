/*
 * Shows shortage data grouped by company. Each row prints the company's sequence, id and name
 * joined by "#", and embeds a vertical nested list of that company's goods, driven by a new
 * LackSsuAdapter. The adapter copies incoming lists into its own list, fills it in the constructor
 * and replaces it through setData, which redraws the whole list. A Context kept from construction
 * is used to inflate rows and build the nested adapters.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListResult.CompanyListBean;

import java.util.ArrayList;
import java.util.List;

public class LackAdapter extends RecyclerView.Adapter<LackAdapter.ViewHolder> {

    /**
     * Owned by the adapter. Incoming lists are copied into it, so later structural changes to the
     * caller's list appear only through setData.
     */
    private List<CompanyListBean> mData = new ArrayList<>();
    private Context context;

    public LackAdapter(Context mContext, List<CompanyListBean> list) {
        context = mContext;
        // A null list leaves the adapter empty rather than failing.
        if (null != list) {
            mData.addAll(list);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Context stored at construction, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lack_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's adapter position, and an entry that is null leaves the row's views as
        // the previous bind set them.
        CompanyListBean data = getItem(holder.getAdapterPosition());
        if (null != data) {
            // Null parts print as empty. For example, seq "3", a null id and name "Shop" give
            // "3##Shop".
            String seq = null == data.getCompanySeq() ? "" : data.getCompanySeq();
            String id = null == data.getCompanyId() ? "" : data.getCompanyId();
            String name = null == data.getCompanyName() ? "" : data.getCompanyName();
            holder.tvStoreInfo.setText(seq + "#" + id + "#" + name);
            // A new nested adapter and layout manager are built on every bind, because the nested
            // RecyclerView is reused across companies. The nested list begins with the header row
            // that LackSsuAdapter adds.
            LackSsuAdapter adapter = new LackSsuAdapter(context, data.getGoodsList());
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.recyclerView.setLayoutManager(manager);
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerView.setAdapter(adapter);

        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public CompanyListBean getItem(int position) {
        return mData.get(position);
    }

    public List<CompanyListBean> getData() {
        // Returns the internal list itself, so changes made to it need a notify call.
        return mData;
    }

    public void setData(List<CompanyListBean> list) {
        // When CheckNullUtil rejects the list, the current data is kept. Otherwise both branches
        // replace the contents and redraw every row.
        if (CheckNullUtil.checkNonNull(list)) {
            if (mData.size() > 0) {
                mData.clear();
                mData.addAll(list);
                notifyDataSetChanged();
            } else {
                mData.addAll(list);
                notifyDataSetChanged();
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStoreInfo;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStoreInfo = itemView.findViewById(R.id.tvStoreInfo);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
