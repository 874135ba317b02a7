/*
 * Feeds a RecyclerView with one flat list of NuclearXianResult rows, where each row's numeric type
 * picks one of three header layouts or three item layouts (pack, standard, material).
 * setNuclearXianListResults stores the list, counts rows per kind for the header labels and
 * triggers a full rebind. From there getItemViewType maps each row to a view type,
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Item rows show a
 * greyed checked label whose taps go to the OnItemClickListener with the bound position, while
 * taps on the pack header's sort label go to the sort listener. Pack rows with detail entries open
 * RecombinPackageDetailActivity through the Activity given by setActivity.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.activity.RecombinPackageDetailActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.PackageXianResult;

import java.util.ArrayList;
import java.util.List;

public class NuclearYiXianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; they only need to differ from one another,
     * since onCreateViewHolder switches on them and nothing else in the adapter reads them.
     */
    private static final int TYPE_PACK_HEAD = 18;
    private static final int TYPE_STAND_HEAD = 19;
    private static final int TYPE_MATERIAL_HEAD = 20;
    private static final int TYPE_MATERIAL_ITEM = 21;


    private static final int TYPE_PACK_ITEM = 17;
    private static final int TYPE_STAND_ITEM = 22;


    /**
     * Needed for drawable lookups when a standard or pack row has display type 1 to 3 and for
     * starting the detail screen, so setActivity must be called before such rows bind or a detail
     * link is tapped.
     */
    private Activity mActivity;
    /**
     * Per-kind counts rebuilt in setNuclearXianListResults and read only by the header labels;
     * they count rows of data type 5 (standards), 0 (packs) and 4 (materials).
     */
    private int mStardCount;
    private int mPackCount;
    private int mMaterialCount;
    /**
     * Starts empty so getItemCount is 0 before any data arrives; afterwards it refers to the
     * caller's own list, so later edits the caller makes to that list reach the screen only after
     * a notify.
     */
    private List<NuclearXianResult> nuclearXianListResults = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Read only when the sort label is tapped, so it may be set after the header has already
     * bound.
     */
    private View.OnClickListener onSortClickListener;
    /**
     * Put on the pack header's sort label as-is each time that header binds.
     */
    private String sortText;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }

    public View.OnClickListener getOnSortClickListener() {
        return onSortClickListener;
    }

    public void setOnSortClickListener(View.OnClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    /**
     * A null argument keeps the previous list and counts but still triggers a rebind. Counting
     * differs from view-type mapping: only type 0 adds to the pack count, although getItemViewType
     * draws every type outside 1 to 5 as a pack item. Example: types [1,0,0,2,5,3,4] give pack 2,
     * standard 1, material 1.
     */
    public void setNuclearXianListResults(List<NuclearXianResult> nuclearXianListResults) {
        if (nuclearXianListResults != null) {
            this.nuclearXianListResults = nuclearXianListResults;
            // Counters are reset before the loop so repeated calls don't add onto the previous
            // totals.
            mPackCount = 0;
            mStardCount = 0;
            mMaterialCount = 0;
            for (NuclearXianResult r : nuclearXianListResults) {
                if (r.getType() == 0) {
                    ++mPackCount;
                }
                if (5 == r.getType())
                    ++mStardCount;
                if (4 == r.getType())
                    ++mMaterialCount;
            }
        }
        // Rebinding every row also refreshes the header counts and the positions captured by the
        // click lambdas.
        notifyDataSetChanged();

    }


    @Override
    public int getItemViewType(int position) {
        if (nuclearXianListResults.get(position).getType() == 1) {
            return TYPE_PACK_HEAD;
        } else if (nuclearXianListResults.get(position).getType() == 2) {
            return TYPE_STAND_HEAD;
        } else if (nuclearXianListResults.get(position).getType() == 3) {
            return TYPE_MATERIAL_HEAD;
        } else if (nuclearXianListResults.get(position).getType() == 4) {
            return TYPE_MATERIAL_ITEM;
        } else if (nuclearXianListResults.get(position).getType() == 5) {
            return TYPE_STAND_ITEM;
        } else {
            return TYPE_PACK_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PACK_ITEM: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packes_list_diff, parent, false);
                return new PackItemViewHolder(view);
            }
            case TYPE_STAND_ITEM: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standards_list_diff, parent, false);
                return new StandardItemViewHolder(view);
            }
            case TYPE_PACK_HEAD: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_header, parent, false);
                return new PackHeaderViewHolder(view);
            }
            case TYPE_STAND_HEAD: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.standard_header, parent, false);
                return new StandardHeaderViewHolder(view);
            }

            case TYPE_MATERIAL_HEAD: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_header, parent, false);
                return new MaterialHeaderViewHolder(view);
            }

            case TYPE_MATERIAL_ITEM: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_materials_list_diff, parent, false);
                return new MaterialItemViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by onCreateViewHolder from the view type, decides which branch
        // fills it.
        if (holder instanceof PackHeaderViewHolder) {
            PackHeaderViewHolder packHeader = (PackHeaderViewHolder) holder;
            // The label embeds the count from the last setNuclearXianListResults call, e.g. a pack
            // count of 2 gives text ending in (2).
            packHeader.tvPackSign.setText("包裹:(" + mPackCount + ")");
            packHeader.tvSortSign.setText(sortText);
            // The lambda reads onSortClickListener at tap time, so while it is null a tap does
            // nothing.
            packHeader.tvSortSign.setOnClickListener(v -> {
                if (onSortClickListener != null) {
                    onSortClickListener.onClick(v);
                }
            });

        } else if (holder instanceof StandardHeaderViewHolder) {
            StandardHeaderViewHolder standardHeader = (StandardHeaderViewHolder) holder;
            standardHeader.tvStandardSign.setText("标品:(" + mStardCount + ")");
        } else if (holder instanceof MaterialHeaderViewHolder) {
            MaterialHeaderViewHolder materialHeader = (MaterialHeaderViewHolder) holder;
            materialHeader.tvMaterialSign.setText("物资:(" + mMaterialCount + ")");
        } else if (holder instanceof MaterialItemViewHolder) {
            NuclearXianResult nuclearXianResult = nuclearXianListResults.get(position);
            MaterialItemViewHolder viewHolder = (MaterialItemViewHolder) holder;
            // Quantity is the count alone when the unit is empty or null, otherwise count and unit
            // joined with no space, e.g. count 3 and unit kg give 3kg.
            viewHolder.tv_num.setText(TextUtils.isEmpty(nuclearXianResult.getGood_unit()) ? nuclearXianResult.getGood_count() : nuclearXianResult.getGood_count() + nuclearXianResult.getGood_unit());
            viewHolder.tv_name.setText(nuclearXianResult.getGood_name());
            // Every material row gets the same checked label with grey background and grey text;
            // nothing in the row data changes it.
            viewHolder.tv_flag.setVisibility(View.VISIBLE);
            viewHolder.tv_flag.setText("已核货");
            viewHolder.tv_flag.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
            viewHolder.tv_flag.setTextColor(Color.parseColor("#666666"));
            // A placeholder text stands in when the container code is empty or null.
            if (TextUtils.isEmpty(nuclearXianResult.getMaterialCtnCode())) {
                viewHolder.tv_materials_code.setText("物资码暂无");
            } else {
                viewHolder.tv_materials_code.setText(nuclearXianResult.getMaterialCtnCode());
            }
            // position is captured at bind time; because the setter calls notifyDataSetChanged,
            // rows rebind and the captured value follows a replaced list.
            viewHolder.tv_flag.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            });

        } else if (holder instanceof StandardItemViewHolder) {
            NuclearXianResult nuclearXianResult = nuclearXianListResults.get(position);
            StandardItemViewHolder viewHolder = (StandardItemViewHolder) holder;
            viewHolder.tvAmount.setText(TextUtils.isEmpty(nuclearXianResult.getGood_unit()) ? nuclearXianResult.getGood_count() : nuclearXianResult.getGood_count() + nuclearXianResult.getGood_unit());
            viewHolder.tvStandardInfo.setText(nuclearXianResult.getGood_name());
            // INVISIBLE keeps the ellipsis icon's space in the layout, unlike the pack row, where
            // it is GONE.
            viewHolder.ivEllipsis.setVisibility(View.INVISIBLE);
            // Display types 1, 2 and 3 each choose one marker drawable; any other value hides the
            // marker, which matters because a recycled holder may still show the marker of an
            // earlier row.
            if (nuclearXianResult.getPackagingDisplayType() == 1) {
                viewHolder.ivMark.setVisibility(View.VISIBLE);
                viewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_freeze));
            } else if (nuclearXianResult.getPackagingDisplayType() == 2) {
                viewHolder.ivMark.setVisibility(View.VISIBLE);
                viewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_recycle));
            } else if (nuclearXianResult.getPackagingDisplayType() == 3) {
                viewHolder.ivMark.setVisibility(View.VISIBLE);
                viewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_frame));
            } else {
                viewHolder.ivMark.setVisibility(View.GONE);
            }
            viewHolder.tvCheckBtn.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            });
            // The button always shows the same greyed checked state, yet its tap still reaches
            // mListener.
            viewHolder.tvCheckBtn.setText("已核货");
            viewHolder.tvCheckBtn.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
            viewHolder.tvCheckBtn.setTextColor(Color.parseColor("#666666"));
        } else if (holder instanceof PackItemViewHolder) {
            NuclearXianResult nuclearXianResult = nuclearXianListResults.get(position);
            PackItemViewHolder viewHolder = (PackItemViewHolder) holder;
            String text;
            if (!TextUtils.isEmpty(nuclearXianResult.getGood_unit())) {
                text = nuclearXianResult.getGood_count() + nuclearXianResult.getGood_unit();
            } else {
                text = nuclearXianResult.getGood_count();
            }
            viewHolder.tvAmount.setText(text);
            viewHolder.tvPackInfo.setText(nuclearXianResult.getName());

            // The good code passes through StringUtil.afterNumberString with 3 before display.
            viewHolder.tvCode.setText(StringUtil.afterNumberString(nuclearXianResult.getGood_code(), 3));

            // The merchant line joins seq, id and name with #, e.g. seq 12, id 305 and name Shop
            // give 12#305#Shop; String.format prints any null part as null.
            viewHolder.tvSeq.setText(String.format("%s#%s#%s",
                    nuclearXianResult.getCompanySeq(), nuclearXianResult.getCompanyId(), nuclearXianResult.getCompanyName()));

            List<PackageXianResult.CheckCodeDetailBean> details = nuclearXianResult.getCheckCodeDetail();
            // The detail link shows only when the pack has at least one detail entry, matching the
            // non-empty check in onPackDetailClicked.
            if (details != null && details.size() > 0) {
                viewHolder.tvPackDetail.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvPackDetail.setVisibility(View.GONE);
            }
            if (nuclearXianResult.getPackagingDisplayType() == 1) {
                viewHolder.ivMark.setVisibility(View.VISIBLE);
                viewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_freeze));
            } else if (nuclearXianResult.getPackagingDisplayType() == 2) {
                viewHolder.ivMark.setVisibility(View.VISIBLE);
                viewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_recycle));
            } else if (nuclearXianResult.getPackagingDisplayType() == 3) {
                viewHolder.ivMark.setVisibility(View.VISIBLE);
                viewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_frame));
            } else {
                viewHolder.ivMark.setVisibility(View.GONE);
            }

            // The lambda captures this row's result object rather than its position, so the
            // details opened are the ones bound here.
            viewHolder.tvPackDetail.setOnClickListener(v -> onPackDetailClicked(nuclearXianResult));

            viewHolder.ivEllipsis.setVisibility(View.GONE);

            viewHolder.tvCheckBtn.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            });
            viewHolder.tvCheckBtn.setText("已核货");
            viewHolder.tvCheckBtn.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
            viewHolder.tvCheckBtn.setTextColor(Color.parseColor("#666666"));

        }
    }

    @Override
    public int getItemCount() {
        return nuclearXianListResults.size();
    }

    /**
     * Converts each check-code detail into a SubGoodsBean, copying fields one to one except that
     * packCode becomes code and valuationUnit becomes unit, then sends the list as the
     * subGoodsList extra. A null or empty detail list starts nothing.
     */
    private void onPackDetailClicked(NuclearXianResult result) {
        ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList = new ArrayList<>();
        if (result.getCheckCodeDetail() != null && result.getCheckCodeDetail().size() > 0) {
            for (int i = 0; i < result.getCheckCodeDetail().size(); i++) {
                PackageXianResult.CheckCodeDetailBean item = result.getCheckCodeDetail().get(i);
                CheckRoadAreaListResult.SubGoodsBean bean = new CheckRoadAreaListResult.SubGoodsBean();
                bean.code = item.packCode;
                bean.companyId = item.companyId;
                bean.companyName = item.companyName;
                bean.companySeq = item.companySeq;
                bean.name = item.name;
                bean.packWeight = item.packWeight;
                bean.physicalUnit = item.physicalUnit;
                bean.skuId = item.skuId;
                bean.sortedNum = item.sortedNum;
                bean.unit = item.valuationUnit;
                subGoodsList.add(bean);
            }
            // Starting goes through mActivity, which setActivity must have set beforehand.
            Intent intent = new Intent();
            intent.setClass(mActivity, RecombinPackageDetailActivity.class);
            intent.putExtra("subGoodsList", subGoodsList);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Holds the pack count label and the sort label; onBindViewHolder fills both on every bind.
     */
    public class PackHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvPackSign;
        TextView tvSortSign;

        public PackHeaderViewHolder(View itemView) {
            super(itemView);

            tvPackSign = itemView.findViewById(R.id.tv_package_sign);
            tvSortSign = itemView.findViewById(R.id.text_sort);

        }
    }

    public static class StandardHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvStandardSign;

        public StandardHeaderViewHolder(View itemView) {
            super(itemView);
            tvStandardSign = itemView.findViewById(R.id.tv_stand_sign);
        }
    }

    public static class MaterialHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvMaterialSign;

        public MaterialHeaderViewHolder(View itemView) {
            super(itemView);
            tvMaterialSign = itemView.findViewById(R.id.tv_material_sign);
        }
    }

    /**
     * The pack row's views are looked up once at creation; binding resets every one of them each
     * time, since the holder is reused across rows.
     */
    public class PackItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvAmount;
        TextView tvPackInfo;
        ImageView ivEllipsis;
        TextView tvCode;
        TextView tvSeq;
        TextView tvCheckBtn;
        TextView tvPackDetail;
        ImageView ivMark;

        public PackItemViewHolder(View itemView) {
            super(itemView);

            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvPackInfo = itemView.findViewById(R.id.tvPackInfo);
            ivEllipsis = itemView.findViewById(R.id.ivEllipsis);
            tvCode = itemView.findViewById(R.id.tvCode);
            tvSeq = itemView.findViewById(R.id.tvSeq);
            tvCheckBtn = itemView.findViewById(R.id.tvCheckBtn);
            tvPackDetail = itemView.findViewById(R.id.tvPackDetail);
            ivMark = itemView.findViewById(R.id.iv_mark);
        }
    }

    /**
     * Every one of these views, ivMark included, is reset on each bind, so nothing leaks from a
     * recycled row.
     */
    public class StandardItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvStandardInfo;
        ImageView ivEllipsis;
        TextView tvCheckBtn;
        ImageView ivMark;

        public StandardItemViewHolder(View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvStandardInfo = itemView.findViewById(R.id.tvStandardInfo);
            ivEllipsis = itemView.findViewById(R.id.ivEllipsis);
            tvCheckBtn = itemView.findViewById(R.id.tvCheckBtn);
            ivMark = itemView.findViewById(R.id.iv_mark);
        }
    }

    /**
     * Private fields are still reachable from onBindViewHolder because this is an inner class of
     * the adapter.
     */
    public class MaterialItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num;
        private TextView tv_name;
        private TextView tv_flag;
        private TextView tv_materials_code;

        public MaterialItemViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_flag = itemView.findViewById(R.id.tv_flag);
            tv_materials_code = itemView.findViewById(R.id.tv_materials_code);
        }
    }

    /**
     * Receives taps on the checked label of any item row, with the adapter position captured when
     * that row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
