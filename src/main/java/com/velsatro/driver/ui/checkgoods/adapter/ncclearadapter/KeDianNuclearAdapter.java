/*
 * Shows one card per ship location, each with a package list and a standard-goods list nested as
 * NestListView adapters. While binding, it scans each list for an entry with status "0" and shows
 * that section only when such an entry exists. Each card's status view, and each nested row's flag
 * view, are wired to caller-supplied listeners. Child clicks carry "pack" or "stand", the card
 * position, the child position and the nested holder, so the caller can update that row.
 * isPackVisible and isStandVisible are scratch fields overwritten on every bind.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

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

import java.util.ArrayList;
import java.util.List;

public class KeDianNuclearAdapter extends RecyclerView.Adapter<KeDianNuclearAdapter.KeDianNuclearViewHolder> {

    /**
     * Replaced by reference in setModelList and may become null there; getItemCount guards that,
     * so binding only runs for counted positions.
     */
    private List<NuclearDianListInfo> modelList = new ArrayList<>();

    private OnChildItemClickListener onChildItemClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Set to true at the start of each bind and cleared when a package entry has status "0"; true
     * leads to ll_pack being hidden.
     */
    private boolean isPackVisible = true;
    /**
     * Same rule as isPackVisible, applied to the standard list and ll_stand.
     */
    private boolean isStandVisible = true;

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Accepts null, which yields zero items through getItemCount, and always triggers a full
     * redraw.
     */
    public void setModelList(List<NuclearDianListInfo> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public KeDianNuclearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nuclear_dian, viewGroup, false);

        return new KeDianNuclearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final KeDianNuclearViewHolder viewHolder, final int position) {

        NuclearDianListInfo nDianListInfo = modelList.get(position);

        // Reset before scanning so a previous card's result cannot carry over into this one.
        isPackVisible = true;
        isStandVisible = true;
        // Every bind writes this same label; the view also serves as the card's click target set
        // up below.
        viewHolder.nuclear_status.setText("未核货");
        if (nDianListInfo != null) {

            // Both lists are iterated without a null check, so each entry must carry non-null
            // package and standard lists.
            List<DianPackageInfo> packagelistS = nDianListInfo.getPackList();

            // One status "0" entry is enough: statuses "1","0","1" clear the flag at the second
            // entry and the loop stops there.
            for (DianPackageInfo pack : packagelistS) {
                if ("0".equals(pack.getStatus())) {
                    isPackVisible = false;
                    break;
                }
            }

            List<DianStandInfo> standardListS = nDianListInfo.getStandardList();
            for (DianStandInfo stand : standardListS) {
                if ("0".equals(stand.getStatus())) {
                    isStandVisible = false;
                    break;
                }
            }

            // The section appears only when at least one entry has status "0"; an empty list, or
            // one with no such entry, hides it.
            if (isPackVisible) {
                viewHolder.ll_pack.setVisibility(View.GONE);
            } else {
                viewHolder.ll_pack.setVisibility(View.VISIBLE);
            }

            if (isStandVisible) {
                viewHolder.ll_stand.setVisibility(View.GONE);
            } else {
                viewHolder.ll_stand.setVisibility(View.VISIBLE);
            }

            viewHolder.text_fcode.setText(nDianListInfo.getShipLocCode());
            // The header shows company name and id joined by "/", e.g. "Shop/12".
            viewHolder.text_name.setText(nDianListInfo.getCompanyName() + "/" + nDianListInfo.getCompanyId());

            NestFullListViewAdapter<DianPackageInfo> packageListAdapter = new NestFullListViewAdapter<DianPackageInfo>(R.layout.item_nuclear_dian_second, packagelistS) {
                @Override
                public void onBind(final int pos, final DianPackageInfo dianPackageInfo, final NestFullViewHolder holder) {

                    if (!TextUtils.isEmpty(dianPackageInfo.getSortedNum()) && !TextUtils.isEmpty(dianPackageInfo.getPhysicalUnit())) {
                        holder.setText(R.id.tv_weight, dianPackageInfo.getPackWeight() + dianPackageInfo.getUnit() + "(" + dianPackageInfo.getSortedNum() + dianPackageInfo.getPhysicalUnit() + ")");
                    } else {
                        holder.setText(R.id.tv_weight, dianPackageInfo.getPackWeight() + dianPackageInfo.getUnit());
                    }

                    holder.setText(R.id.tv_name, dianPackageInfo.getName());
                    // Codes longer than three characters are cut to their last three, so "PK10457"
                    // shows "457". Codes of three characters or fewer, empty or null, are passed
                    // through unchanged.
                    if (!TextUtils.isEmpty(dianPackageInfo.getCode()) && dianPackageInfo.getCode().length() > 3) {
                        holder.setText(R.id.tv_code, dianPackageInfo.getCode().substring(dianPackageInfo.getCode().length() - 3, dianPackageInfo.getCode().length()));
                    } else {
                        holder.setText(R.id.tv_code, dianPackageInfo.getCode());
                    }

                    // Set on every nested bind, replacing the earlier listener; the "pack" tag
                    // tells the caller which nested list the child position belongs to.
                    holder.getView(R.id.tv_flag).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onChildItemClickListener != null) {
                                onChildItemClickListener.onChildClick("pack", view, position, pos, holder);
                            }
                        }
                    });
                }
            };

            viewHolder.package_list.setAdapter(packageListAdapter);


            NestFullListViewAdapter<DianStandInfo> standListAdapter = new NestFullListViewAdapter<DianStandInfo>(R.layout.item_nuclear_dian_second, standardListS) {
                @Override
                public void onBind(final int pos, final DianStandInfo dianStandInfo, final NestFullViewHolder holder) {
                    // Standard items show the sorted count and unit, without the bracketed
                    // physical count used for packages.
                    holder.setText(R.id.tv_weight, dianStandInfo.getSortedNum() + dianStandInfo.getUnit());
                    holder.setText(R.id.tv_name, dianStandInfo.getName());

                    // Same last-three-characters rule as the package code, applied to the barcode.
                    if (!TextUtils.isEmpty(dianStandInfo.getBarcode()) && dianStandInfo.getBarcode().length() > 3) {
                        holder.setText(R.id.tv_code, dianStandInfo.getBarcode().substring(dianStandInfo.getBarcode().length() - 3, dianStandInfo.getBarcode().length()));
                    } else {
                        holder.setText(R.id.tv_code, dianStandInfo.getBarcode());
                    }

                    // Tagged "stand" so the caller can tell these child positions apart from
                    // package ones.
                    holder.getView(R.id.tv_flag).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onChildItemClickListener != null) {
                                onChildItemClickListener.onChildClick("stand", view, position, pos, holder);
                            }
                        }
                    });
                }
            };

            viewHolder.stand_list.setAdapter(standListAdapter);

            // The card position is captured at bind time and passed with the clicked view.
            viewHolder.nuclear_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }


    /**
     * Looks up every view of item_nuclear_dian once per inflated card, including the two sections
     * whose visibility the scan controls.
     */
    public class KeDianNuclearViewHolder extends RecyclerView.ViewHolder {
        private TextView text_fcode;
        private TextView text_name;
        private TextView nuclear_status;
        private TextView package_count;
        private TextView stan_count;
        private NestListView package_list;
        private NestListView stand_list;
        private LinearLayout ll_pack;
        private LinearLayout ll_stand;

        public KeDianNuclearViewHolder(@NonNull View itemView) {
            super(itemView);

            text_fcode = itemView.findViewById(R.id.text_fcode);
            text_name = itemView.findViewById(R.id.text_name);
            nuclear_status = itemView.findViewById(R.id.nuclear_status);
            package_count = itemView.findViewById(R.id.package_count);
            stan_count = itemView.findViewById(R.id.standard_count);

            package_list = itemView.findViewById(R.id.package_listview);
            stand_list = itemView.findViewById(R.id.stand_listview);
            ll_pack = itemView.findViewById(R.id.ll_pack);
            ll_stand = itemView.findViewById(R.id.ll_stand);
        }
    }


    /**
     * groupPosition is the card index; childPosition is the index within the nested list named by
     * type.
     */
    public interface OnChildItemClickListener {
        void onChildClick(String type, View view, int groupPosition, int childPosition, NestFullViewHolder holder);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
