/*
 * Shows pack rows with a name, company info (hidden when checkType is "6") and either an amount or
 * a details link. A pack with a non-empty complex list gets a container code and a "包裹详情" link.
 * The link copies each sub-entry into a SubGoodsBean and opens RecombinPackageDetailActivity with
 * them. A long press posts the pack on the event bus, and a tap goes to an optional
 * OnPackItemClickListener. The link does nothing until setActivity has supplied an Activity.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ItemCheckMeatPackBinding;
import com.velsatro.driver.ui.checkgoods.activity.RecombinPackageDetailActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.event.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckMeatPackAdapter extends RecyclerView.Adapter<CheckMeatPackAdapter.ViewHolder> {

    /**
     * Only compared with "6". The one-argument constructor leaves it null, so those rows show
     * company info.
     */
    private String checkType;
    /**
     * Used only to start the details screen; while it is null, taps on the details link are
     * ignored.
     */
    private Activity mActivity;
    private List<CheckStationMeatListResult.PackListBean> data;
    private OnPackItemClickListener listener;

    public void setOnPackItemClickListener(OnPackItemClickListener listener) {
        this.listener = listener;
    }

    public CheckMeatPackAdapter(List<CheckStationMeatListResult.PackListBean> data) {
        this.data = data;
    }

    public CheckMeatPackAdapter(List<CheckStationMeatListResult.PackListBean> data,String checkType) {
        this.data = data;
        this.checkType=checkType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCheckMeatPackBinding binding = ItemCheckMeatPackBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Looks the item up by the holder's adapter position instead of the i argument.
        final CheckStationMeatListResult.PackListBean item = getItem(viewHolder.getAdapterPosition());
        viewHolder.binding.tvName.setText(item.getName());
        if ("6".equals(checkType)){
            viewHolder.binding.tvInfo.setVisibility(View.GONE);
        }else {
            viewHolder.binding.tvInfo.setVisibility(View.VISIBLE);
            // Joins the fields with three spaces, then '#'. For example, sub code "A1", seq 3, id
            // 12 and name "X" give "A1   3#12#X".
            viewHolder.binding.tvInfo.setText(String.format("%s   %s#%s#%s", item.subCode(), item.getCompanySeq(), item.getCompanyId(), item.getCompanyName()));
        }

        // A null complex list and an empty one both take the plain amount branch.
        if ((item.getComplexList() != null) && !item.getComplexList().isEmpty()) {
            viewHolder.binding.tvContainerCode.setVisibility(View.VISIBLE);
            viewHolder.binding.tvContainerCode.setText(StringUtil.afterNumberString(item.getContainerCode(), 3));
            viewHolder.binding.tvAmount.setText("包裹详情");
            // Both branches set the amount's colour, click handler and container visibility, so a
            // recycled row never keeps the other branch's state.
            viewHolder.binding.tvAmount.setTextColor(Color.BLUE);
            viewHolder.binding.tvAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity != null) {
                        // The list is built fresh at tap time from the item's complex list as it
                        // is then. Each entry is copied field by field into a new SubGoodsBean and
                        // sent as the "subGoodsList" extra.
                        ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList = new ArrayList<>();

                        for (int in = 0; in < item.getComplexList().size(); in++) {
                            CheckRoadAreaListResult.SubGoodsBean subGoods = new CheckRoadAreaListResult.SubGoodsBean();
                            subGoods.code = item.getComplexList().get(in).getCode();
                            subGoods.companyId = item.getComplexList().get(in).getCompanyId();
                            subGoods.companyName = item.getComplexList().get(in).getCompanyName();
                            subGoods.companySeq = item.getComplexList().get(in).getCompanySeq();
                            subGoods.name = item.getComplexList().get(in).getName();
                            subGoods.packWeight = item.getComplexList().get(in).getPackWeight();
                            subGoods.physicalUnit = item.getComplexList().get(in).getPhysicalUnit();
                            subGoods.skuId = item.getComplexList().get(in).getSkuId();
                            subGoods.sortedNum = item.getComplexList().get(in).getSortedNum();
                            subGoods.ssuId = item.getComplexList().get(in).getSsuId();
                            subGoods.unionKey = item.getComplexList().get(in).getUnionKey();
                            subGoods.unit = item.getComplexList().get(in).getUnit();
                            subGoodsList.add(subGoods);
                        }

                        Intent intent = new Intent();
                        intent.setClass(mActivity, RecombinPackageDetailActivity.class);
                        intent.putExtra("subGoodsList", subGoodsList);
                        mActivity.startActivity(intent);
                    }
                }
            });
        } else {
            // The three values are joined with no separator, e.g. "2.5", "kg" and "/bag" give
            // "2.5kg/bag".
            viewHolder.binding.tvAmount.setText(item.getPackWeight() + item.getUnit() + item.getPackUnit());
            viewHolder.binding.tvAmount.setTextColor(Color.parseColor("#666666"));
            // Removes any details handler left on this recycled view by a combined pack.
            viewHolder.binding.tvAmount.setOnClickListener(null);
            viewHolder.binding.tvContainerCode.setVisibility(View.GONE);
        }

        viewHolder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Posts the PackListBean itself, so subscribers choose by that type. Returning
                // true consumes the long press, so the tap listener does not also fire.
                EventBusUtils.getEventBus().post(item);
                return true;
            }
        });
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (listener != null)
                    listener.onPackItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify call.
     */
    public List<CheckStationMeatListResult.PackListBean> getData() {
        return data;
    }

    public CheckStationMeatListResult.PackListBean getItem(int position) {
        return data.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCheckMeatPackBinding binding;

        public ViewHolder(ItemCheckMeatPackBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public interface OnPackItemClickListener {
        void onPackItemClick(CheckStationMeatListResult.PackListBean pack);
    }
}
