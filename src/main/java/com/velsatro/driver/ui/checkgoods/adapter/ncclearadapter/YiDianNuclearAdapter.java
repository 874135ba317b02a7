/*
 * Lists stops that are already checked, one card per NuclearDianListInfo with nested lists of its
 * packages and standard items. setModelList supplies the data, and each bind builds two fresh
 * NestFullListViewAdapter instances for the nested lists. Taps are passed up through two
 * listeners: the status badge reports the card position, and each nested row's flag reports "pack"
 * or "stand" with the card position, the nested position and the nested holder. The context passed
 * in is only used to load the badge background.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.DianPackageInfo;
import com.velsatro.driver.ui.checkgoods.entity.DianStandInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearDianListInfo;
import com.velsatro.driver.ui.legacy.view.NestFullListViewAdapter;
import com.velsatro.driver.ui.legacy.view.NestFullViewHolder;
import com.velsatro.driver.ui.legacy.view.NestListView;

import java.util.List;

public class YiDianNuclearAdapter extends RecyclerView.Adapter<YiDianNuclearAdapter.YiDianNuclearViewHolder> {

    private Context context;
    private List<NuclearDianListInfo> modelList;
    private OnChildItemClickListener onChildItemClickListener;
    private OnItemClickListener onItemClickListener;

    public YiDianNuclearAdapter(Context context) {
        this.context = context;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list is ignored and the previous data is kept, but the view is refreshed in either
     * case.
     */
    public void setModelList(List<NuclearDianListInfo> modelList
                             ) {
        if (modelList != null) {
            this.modelList = modelList;

        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public YiDianNuclearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nuclear_dian, parent, false);
        return new YiDianNuclearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YiDianNuclearViewHolder holder, final int position) {
        NuclearDianListInfo model = modelList.get(position);
        // A null entry returns before any view is touched, so the row keeps whatever an earlier
        // bind put into the recycled holder.
        if(model == null){
            return ;
        }
        //检查包裹和标准件中有没有状态为"1"的，没有就隐藏布局
        boolean containsPackStatus = false,containsStandStatus = false;
        for (DianPackageInfo dianPackageInfo:model.getPackList()) {
            if("1".equals(dianPackageInfo.getStatus())){
                containsPackStatus = true;
                break;
            }
        }
        for (DianStandInfo dianStandInfo:model.getStandardList()) {
            if("1".equals(dianStandInfo.getStatus())){
                containsStandStatus = true;
                break;
            }
        }
        if(containsPackStatus){
            holder.ll_pack.setVisibility(View.VISIBLE);
        }else {
            holder.ll_pack.setVisibility(View.GONE);
        }
        if(containsStandStatus){
            holder.ll_stand.setVisibility(View.VISIBLE);
        }else {
            holder.ll_stand.setVisibility(View.GONE);
        }
        holder.text_fcode.setText(model.getShipLocCode());
        holder.text_name.setText(model.getCompanyName() + "/" + model.getCompanyId());
        //固定显示已核货状态，字体颜色灰色
        holder.nuclear_status.setText("已核货");
        holder.nuclear_status.setTextColor(Color.parseColor("#262626"));
        holder.nuclear_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_page_stroke_forbidden));

        List<DianPackageInfo> dianPackageInfos = model.getPackList();
        // A new nested adapter is created on every bind, so the nested rows always reflect the
        // current model's lists.
        NestFullListViewAdapter<DianPackageInfo> packineAdapter = new NestFullListViewAdapter<DianPackageInfo>(R.layout.item_nuclear_yidian_second, dianPackageInfos) {
            @Override
            public void onBind(int pos, final DianPackageInfo packineInfo, final NestFullViewHolder holder) {
                // The sorted count is appended only when both it and its unit are non-empty. For
                // example, weight 2.5, unit kg, count 3 and unit bag give "2.5kg(3bag)"; otherwise
                // only "2.5kg" is shown.
                if(!TextUtils.isEmpty(packineInfo.getSortedNum()) && !TextUtils.isEmpty(packineInfo.getPhysicalUnit())){
                    holder.setText(R.id.tv_weight, packineInfo.getPackWeight() + packineInfo.getUnit() + "(" + packineInfo.getSortedNum() + packineInfo.getPhysicalUnit() + ")");
                }else {
                    holder.setText(R.id.tv_weight, packineInfo.getPackWeight() + packineInfo.getUnit());
                }
                holder.setText(R.id.tv_name, packineInfo.getName());
                // Only the last three characters of the code are shown, so "A12345" is shown as
                // "345". Codes of three characters or fewer, and empty ones, are shown as they
                // are.
                if(TextUtils.isEmpty(packineInfo.getCode()) || packineInfo.getCode().length() <= 3){
                    holder.setText(R.id.tv_code, packineInfo.getCode());
                }else {
                    holder.setText(R.id.tv_code, packineInfo.getCode().substring(packineInfo.getCode().length() - 3, packineInfo.getCode().length()));
                }

                holder.getView(R.id.tv_flag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onChildItemClickListener != null) {
                            // position is the card index from this bind and pos is the nested
                            // index, so the listener can find the exact item, with "pack" telling
                            // it which list to look in.
                            onChildItemClickListener.onChildClick("pack",v, position, pos, holder);
                        }
                    }
                });

            }
        };
        holder.package_list.setAdapter(packineAdapter);


        List<DianStandInfo> dianStands = model.getStandardList();
        NestFullListViewAdapter<DianStandInfo> standAdapter = new NestFullListViewAdapter<DianStandInfo>(R.layout.item_nuclear_yidian_second, dianStands) {
            @Override
            public void onBind(int pos, final DianStandInfo Info, final NestFullViewHolder holder) {
                // Standard items always show the sorted count with its unit and have no weight
                // variant.
                holder.setText(R.id.tv_weight, Info.getSortedNum() + Info.getUnit());
                holder.setText(R.id.tv_name, Info.getName());
                if(TextUtils.isEmpty(Info.getBarcode()) || Info.getBarcode().length() <= 3){
                    holder.setText(R.id.tv_code, Info.getBarcode());
                }else {
                    // Barcodes are trimmed to their last three characters by the same rule as
                    // package codes.
                    holder.setText(R.id.tv_code, Info.getBarcode().substring(Info.getBarcode().length() - 3, Info.getBarcode().length()));
                }

                holder.getView(R.id.tv_flag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onChildItemClickListener != null) {
                            // The "stand" tag separates these taps from package taps, which share
                            // the same nested layout and listener.
                            onChildItemClickListener.onChildClick("stand",v,  position, pos, holder);
                        }
                    }
                });
            }
        };
        holder.stand_list.setAdapter(standAdapter);



        // The badge reports the card position captured at bind time to the item listener, if one
        // is set.
        holder.nuclear_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }


    /**
     * Inner class holding the card's views, looked up once per inflated layout so binds do not
     * search the view tree again.
     */
    public class YiDianNuclearViewHolder extends RecyclerView.ViewHolder {
        private TextView text_fcode;
        private TextView text_name;
        private TextView nuclear_status;
        private TextView package_count;
        private TextView stan_count;
        private NestListView package_list;
        private NestListView stand_list;
        private LinearLayout ll_pack;
        private LinearLayout ll_stand;

        public YiDianNuclearViewHolder(View view) {

            super(view);
            text_fcode = view.findViewById(R.id.text_fcode);
            text_name = view.findViewById(R.id.text_name);
            nuclear_status = view.findViewById(R.id.nuclear_status);
            package_count = view.findViewById(R.id.package_count);
            stan_count = view.findViewById(R.id.standard_count);
            package_list = view.findViewById(R.id.package_listview);
            stand_list = view.findViewById(R.id.stand_listview);
            ll_pack = view.findViewById(R.id.ll_pack);
            ll_stand = view.findViewById(R.id.ll_stand);

        }
    }


    /**
     * Implemented by the host to handle taps on a nested row's flag; type is "pack" or "stand".
     */
    public interface OnChildItemClickListener {
        void onChildClick(String type, View view, int position, int childPosition, NestFullViewHolder holder);
    }

    /**
     * Implemented by the host to handle taps on a card's status badge.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
