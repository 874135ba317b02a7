/*
 * A RecyclerView adapter that shows one flat list of NuclearXianResult rows. Each row's type code
 * picks one of six layouts: a header or an item row for each of three sections, packages, standard
 * goods and materials. setNuclearXianListResults replaces the list, recounts the rows in each
 * section for the headers, and refreshes the whole view. Clicks on item rows and on the sort label
 * are passed to optional listeners, which receive the adapter position. A tap on a package's
 * detail link copies its check-code details into sub-goods beans and opens
 * RecombinPackageDetailActivity through the Activity given to setActivity, so setActivity has to
 * be called before any row with a badge is bound and before any detail tap.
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
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.activity.RecombinPackageDetailActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.PackageXianResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Headers are ordinary entries in the same list as the items, so getItemCount and every position
 * include them. The data list has to be ordered by the caller so that each header sits before its
 * own items.
 */
public class NuclearKeXianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view-type ids returned by getItemViewType, not the data type codes. For example,
     * data type 4 maps to id 21 and data type 1 maps to id 18, so the two number ranges must not
     * be compared with each other.
     */
    public static final int TYPE_PACK_ITEM = 17;                            //包裹item
    public static final int TYPE_PACK_HEADER = 18;                          //包裹头部
    public static final int TYPE_STANDARD_HEADER = 19;                      //标品头部
    public static final int TYPE_MATERIAL_HEADER = 20;                      //物资头部
    public static final int TYPE_MATERIAL_ITEM = 21;                      //物资item
    public static final int TYPE_STANDARD_ITEM = 22;                      //标品item
    /**
     * Text for the sort label in the package header. It is read only when that header is bound, so
     * a new value shows up only after the header is rebound, for example through
     * notifyDataSetChanged.
     */
    private String sortText;

    /**
     * The three counts are recomputed on every non-null call to setNuclearXianListResults and read
     * only when the matching header binds.
     */
    private int mPacketCount;                           //包裹数量
    private int mStandCount;                            //标品数量
    private int mMaterialCount;                         //物资数量

    /**
     * Holds the caller's list by reference. Changes the caller makes later appear on screen only
     * after a notify call. It starts empty and is never set to null by the setter, so getItemCount
     * is safe before any data arrives.
     */
    private List<NuclearXianResult> nuclearXianListResults = new ArrayList<>();
    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // The count includes header rows as well as item rows.
        return nuclearXianListResults.size();
    }

    /**
     * All listeners are optional. Each one is checked for null when the click happens, so it can
     * be set or replaced after rows have already been bound.
     */
    private OnItemClickListener mListener;
    private OnSortClickListener onSortClickListener;
    private OnEllipsisClickListener onEllipsisClickListener;
    //点击货品名称
    private OnTxGodNameClickListener onTxGodNameClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    //点击货品名称
    public void setOnTxGodNameClickListener(OnTxGodNameClickListener onTxGodNameClickListener) {
        this.onTxGodNameClickListener = onTxGodNameClickListener;
    }

    public OnSortClickListener getOnSortClickListener() {
        return onSortClickListener;
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    public OnEllipsisClickListener getOnEllipsisClickListener() {
        return onEllipsisClickListener;
    }

    public void setOnEllipsisClickListener(OnEllipsisClickListener onEllipsisClickListener) {
        this.onEllipsisClickListener = onEllipsisClickListener;
    }

    public String getSortText() {
        return sortText;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }

    /**
     * A null argument is ignored, which keeps the previous list and counts and skips the refresh.
     */
    public void setNuclearXianListResults(List<NuclearXianResult> nuclearXianListResults) {
        if (nuclearXianListResults != null) {
            this.nuclearXianListResults = nuclearXianListResults;
            // The counts are reset before counting so that repeated calls do not add to the totals
            // from an earlier list.
            mPacketCount = 0;
            mStandCount = 0;
            mMaterialCount = 0;
            for (NuclearXianResult result : nuclearXianListResults) {
                // Only type 0 adds to the package count, although getItemViewType also shows any
                // type outside 1 to 5 as a package item. For example, a row of type 7 is displayed
                // under packages but does not change the header number.
                if (result.getType() == 0) {
                    mPacketCount++;
                }
                if (5 == result.getType()) {
                    mStandCount++;
                }
                if (4 == result.getType()) {
                    mMaterialCount++;
                }
            }
            // A full rebind is needed because the header texts depend on counts taken over the
            // whole list, not only on the rows that changed.
            notifyDataSetChanged();
            LogUtils.e("直送核货", "未核 notifyDataSetChanged");
        }
    }

    @Override
    public int getItemViewType(int position) {


        // Data type 1 gives the package header, 2 the standard header, 3 the material header, 4 a
        // material item and 5 a standard item. Every other value, 0 included, falls through to a
        // package item.
        if (nuclearXianListResults.get(position).getType() == 1) {
            return TYPE_PACK_HEADER;
        } else if (nuclearXianListResults.get(position).getType() == 2) {
            return TYPE_STANDARD_HEADER;
        } else if (nuclearXianListResults.get(position).getType() == 3) {
            return TYPE_MATERIAL_HEADER;
        } else if (nuclearXianListResults.get(position).getType() == 4) {
            return TYPE_MATERIAL_ITEM;
        } else if (nuclearXianListResults.get(position).getType() == 5) {
            return TYPE_STANDARD_ITEM;
        } else {
            return TYPE_PACK_ITEM;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the six ids that getItemViewType can return has a case below, so the initial
        // null is not returned for any id produced by this adapter.
        RecyclerView.ViewHolder viewHolder = null;
        View v = null;
        switch (viewType) {
            case TYPE_PACK_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packes_list_diff, parent, false);
                viewHolder = new PackItemViewHolder(v);
                break;
            case TYPE_STANDARD_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standards_list_diff, parent, false);
                viewHolder = new StandardItemViewHolder(v);
                break;
            case TYPE_MATERIAL_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_materials_list_diff, parent, false);
                viewHolder = new MaterialItemViewHolder(v);
                break;
            case TYPE_PACK_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_header, parent, false);
                viewHolder = new PackHeaderViewHolder(v);
                break;
            case TYPE_STANDARD_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.standard_header, parent, false);
                viewHolder = new StandardHeaderViewHolder(v);
                break;
            case TYPE_MATERIAL_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_header, parent, false);
                viewHolder = new MaterialHeaderViewHolder(v);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen by the holder's class instead of the view type. This works because
        // each view type builds exactly one holder class in onCreateViewHolder.
        if (holder instanceof PackItemViewHolder) {
            NuclearXianResult nuclearXianResult = nuclearXianListResults.get(position);
            PackItemViewHolder packItemViewHolder = (PackItemViewHolder) holder;

            //数量部分
            String count = "";
            // The unit is appended only when it is non-empty. For example, count "3" with unit
            // "kg" shows "3kg", while count "3" with an empty or null unit shows "3".
            if (!TextUtils.isEmpty(nuclearXianResult.getGood_unit())) {
                count = nuclearXianResult.getGood_count() + nuclearXianResult.getGood_unit();
            } else {
                count = nuclearXianResult.getGood_count();
            }
            packItemViewHolder.tvAmount.setText(count);
            //包裹信息
            packItemViewHolder.tvPackInfo.setText(nuclearXianResult.getName());
            //包裹编号
            packItemViewHolder.tvCode.setText(StringUtil.afterNumberString(nuclearXianResult.getGood_code(), 3));
            //seq
            String seq = String.format("%s#%s#%s", nuclearXianResult.getCompanySeq(), nuclearXianResult.getCompanyId(), nuclearXianResult.getCompanyName());
            // The three company fields are joined by '#', for example seq 12, id 345 and name X
            // give "12#345#X".
            packItemViewHolder.tvSeq.setText(seq);

            //包裹详情
            List<PackageXianResult.CheckCodeDetailBean> checkCodeDetails = nuclearXianResult.getCheckCodeDetail();
            // The branches are checked in order. Non-empty check-code details show the detail link
            // and hide the ellipsis. Otherwise, driver-diff support equal to 1 shows the ellipsis
            // and makes the link INVISIBLE, so it keeps its space. Any other case hides both.
            // Every branch sets both views because recycled holders keep the visibility from their
            // previous row.
            if (checkCodeDetails != null && checkCodeDetails.size() > 0) {
                packItemViewHolder.tvPackDetail.setVisibility(View.VISIBLE);
                packItemViewHolder.ivEllipsis.setVisibility(View.GONE);
            } else if (nuclearXianResult.getIsSupportDriverDiff() == 1) {
                packItemViewHolder.ivEllipsis.setVisibility(View.VISIBLE);
                packItemViewHolder.tvPackDetail.setVisibility(View.INVISIBLE);
            } else {
                packItemViewHolder.ivEllipsis.setVisibility(View.GONE);
                packItemViewHolder.tvPackDetail.setVisibility(View.GONE);
            }
            // Packaging display types 1, 2 and 3 each pick a badge drawable from mActivity's
            // resources. Any other value hides the badge, so a reused holder does not keep an old
            // one.
            if (nuclearXianResult.getPackagingDisplayType() == 1) {
                packItemViewHolder.ivMark.setVisibility(View.VISIBLE);
                packItemViewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_freeze));
            } else if (nuclearXianResult.getPackagingDisplayType() == 2) {
                packItemViewHolder.ivMark.setVisibility(View.VISIBLE);
                packItemViewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_recycle));
            } else if (nuclearXianResult.getPackagingDisplayType() == 3) {
                packItemViewHolder.ivMark.setVisibility(View.VISIBLE);
                packItemViewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_frame));
            } else {
                packItemViewHolder.ivMark.setVisibility(View.GONE);
            }

            //包裹详情点击事件
            packItemViewHolder.tvPackDetail.setOnClickListener(v -> onPackDetailClicked(nuclearXianResult));
            //省略号点击事件
            packItemViewHolder.ivEllipsis.setOnClickListener(v -> {
                if (onEllipsisClickListener != null) {
                    // Package rows report type 1 to the ellipsis listener, and standard rows
                    // report 0. The position is captured at bind time and stays correct only while
                    // the list is refreshed through notifyDataSetChanged.
                    onEllipsisClickListener.onClick(1, position);
                }
            });
            //核对按钮点击事件
            packItemViewHolder.tvCheckBtn.setOnClickListener(v -> {
                if (mListener != null) {
                    // The listener receives the check button view and the row position, and it can
                    // look up the row with getItem.
                    mListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof StandardItemViewHolder) {
            NuclearXianResult nuclearXianResult = nuclearXianListResults.get(position);
            StandardItemViewHolder standardItemViewHolder = (StandardItemViewHolder) holder;


            //核货数量
            String amount = TextUtils.isEmpty(nuclearXianResult.getGood_unit()) ? nuclearXianResult.getGood_count() : nuclearXianResult.getGood_count() + nuclearXianResult.getGood_unit();
            standardItemViewHolder.tvAmount.setText(amount);
            //标品信息
            standardItemViewHolder.tvStandardInfo.setText(nuclearXianResult.getGood_name());
            //点击事件
            standardItemViewHolder.tvCheckBtn.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            });
            // Standard rows follow the same driver-diff rule as package rows but have no detail
            // link, so only the ellipsis is toggled.
            if (nuclearXianResult.getIsSupportDriverDiff() == 1) {
                standardItemViewHolder.ivEllipsis.setVisibility(View.VISIBLE);
            } else {
                standardItemViewHolder.ivEllipsis.setVisibility(View.GONE);
            }
            if (nuclearXianResult.getPackagingDisplayType() == 1) {
                standardItemViewHolder.ivMark.setVisibility(View.VISIBLE);
                standardItemViewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_freeze));
            } else if (nuclearXianResult.getPackagingDisplayType() == 2) {
                standardItemViewHolder.ivMark.setVisibility(View.VISIBLE);
                standardItemViewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_recycle));
            } else if (nuclearXianResult.getPackagingDisplayType() == 3) {
                standardItemViewHolder.ivMark.setVisibility(View.VISIBLE);
                standardItemViewHolder.ivMark.setBackground(mActivity.getResources().getDrawable(R.drawable.ui_common_wrappage_frame));
            } else {
                standardItemViewHolder.ivMark.setVisibility(View.GONE);
            }
            //点击事件
            standardItemViewHolder.ivEllipsis.setOnClickListener(v -> {
                if (onEllipsisClickListener != null) {
                    // Type 0 marks the click as coming from a standard-goods row.
                    onEllipsisClickListener.onClick(0, position);
                }
            });
        } else if (holder instanceof MaterialItemViewHolder) {
            NuclearXianResult nuclearXianResult = nuclearXianListResults.get(position);
            MaterialItemViewHolder materialItemViewHolder = (MaterialItemViewHolder) holder;
            // Material rows use the same count-plus-unit text as the other items. Their flag is
            // always shown with the not-checked text in red, and the flag itself is the tap target
            // passed to mListener.
            materialItemViewHolder.tv_num.setText(TextUtils.isEmpty(nuclearXianResult.getGood_unit()) ? nuclearXianResult.getGood_count() : nuclearXianResult.getGood_count() + nuclearXianResult.getGood_unit());
            materialItemViewHolder.tv_name.setText(nuclearXianResult.getGood_name());
            materialItemViewHolder.tv_flag.setVisibility(View.VISIBLE);
            materialItemViewHolder.tv_flag.setText("未核货");
            materialItemViewHolder.tv_flag.setTextColor(Color.parseColor("#FF4E4E"));
            // A null or empty material code shows placeholder text instead of a blank field.
            if (TextUtils.isEmpty(nuclearXianResult.getMaterialCtnCode())) {
                materialItemViewHolder.tv_materials_code.setText("物资码暂无");
            } else {
                materialItemViewHolder.tv_materials_code.setText(nuclearXianResult.getMaterialCtnCode());
            }
            materialItemViewHolder.tv_flag.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof PackHeaderViewHolder) {
            PackHeaderViewHolder packHeaderViewHolder = (PackHeaderViewHolder) holder;
            //包裹数量
            packHeaderViewHolder.tvPackSign.setText("包裹:(" + mPacketCount + ")");
            // The label text comes from sortText, and taps on the label go to onSortClickListener
            // when it is set.
            packHeaderViewHolder.tvSortSign.setText(sortText);
            //点击事件
            packHeaderViewHolder.tvSortSign.setOnClickListener(v -> {
                if (onSortClickListener != null) {
                    onSortClickListener.onClick(v);
                }
            });
        } else if (holder instanceof StandardHeaderViewHolder) {
            // Header rows have no data fields of their own and show only the section count kept in
            // the adapter.
            StandardHeaderViewHolder standardHeaderViewHolder = (StandardHeaderViewHolder) holder;
            //标品数量
            standardHeaderViewHolder.tvStandardSign.setText("标品:(" + mStandCount + ")");
        } else if (holder instanceof MaterialHeaderViewHolder) {
            MaterialHeaderViewHolder materialHeaderViewHolder = (MaterialHeaderViewHolder) holder;
            //物资数量
            materialHeaderViewHolder.tvMaterialSign.setText("物资:(" + mMaterialCount + ")");
        }
    }

    /**
     * The null check only covers the field, which is never null here. A position outside the list
     * still throws from List.get.
     */
    public NuclearXianResult getItem(int position) {
        if (nuclearXianListResults == null) {
            return null;
        }
        return nuclearXianListResults.get(position);
    }

    /**
     * Used by the check buttons of package and standard rows and by the material flag. Each of
     * them passes the clicked view and the position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnTxGodNameClickListener {
        void onTxGodNameCLick(View v, NuclearXianResult nuclearXianResult);
    }

    public interface OnSortClickListener {
        void onClick(View v);
    }

    /**
     * The type value is 1 for a package row and 0 for a standard row.
     */
    public interface OnEllipsisClickListener {
        void onClick(int type, int position);
    }

    /**
     * This is an inner class, not a static one, like the other item holders. Its views are looked
     * up once when the holder is created and reused on every rebind.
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

    public class MaterialItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_num, tv_name, tv_flag, tv_materials_code;

        public MaterialItemViewHolder(View view) {
            super(view);
            tv_num = view.findViewById(R.id.tv_num);
            tv_name = view.findViewById(R.id.tv_name);
            tv_flag = view.findViewById(R.id.tv_flag);
            tv_materials_code = view.findViewById(R.id.tv_materials_code);

        }
    }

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
     * Static header holders keep only the count label, which is rewritten on every bind.
     */
    public static class StandardHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvStandardSign;

        public StandardHeaderViewHolder(View itemView) {
            super(itemView);
            tvStandardSign = itemView.findViewById(R.id.tv_stand_sign);
        }
    }

    /**
     * Besides the count label, this holder keeps the sort label that shows sortText and takes sort
     * clicks.
     */
    public class PackHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvPackSign, tvSortSign;

        public PackHeaderViewHolder(View itemView) {
            super(itemView);
            tvPackSign = itemView.findViewById(R.id.tv_package_sign);
            tvSortSign = itemView.findViewById(R.id.text_sort);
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
     * 显示包裹内子货
     *
     * @param nuclearXianResult
     */
    private void onPackDetailClicked(NuclearXianResult nuclearXianResult) {
        // Each check-code detail is copied field by field into a new sub-goods bean. Two fields
        // change name on the way: packCode becomes code and valuationUnit becomes unit.
        final List<CheckRoadAreaListResult.SubGoodsBean> subGoodsList = new ArrayList<>();
        List<PackageXianResult.CheckCodeDetailBean> beans = nuclearXianResult.getCheckCodeDetail();
        // A null or empty detail list starts no activity. This matches the binding rule that shows
        // the detail link only when details exist.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                PackageXianResult.CheckCodeDetailBean checkCodeDetailBean = beans.get(i);
                CheckRoadAreaListResult.SubGoodsBean goodsBean = new CheckRoadAreaListResult.SubGoodsBean();
                goodsBean.code = checkCodeDetailBean.packCode;
                goodsBean.companyId = checkCodeDetailBean.companyId;
                goodsBean.companyName = checkCodeDetailBean.companyName;
                goodsBean.companySeq = checkCodeDetailBean.companySeq;
                goodsBean.name = checkCodeDetailBean.name;
                goodsBean.packWeight = checkCodeDetailBean.packWeight;
                goodsBean.physicalUnit = checkCodeDetailBean.physicalUnit;
                goodsBean.skuId = checkCodeDetailBean.skuId;
                goodsBean.sortedNum = checkCodeDetailBean.sortedNum;
                goodsBean.unit = checkCodeDetailBean.valuationUnit;
                subGoodsList.add(goodsBean);
            }
            Intent intent = new Intent();
            intent.setClass(mActivity, RecombinPackageDetailActivity.class);
            // The detail activity receives the copied list as a serializable extra under the key
            // "subGoodsList".
            intent.putExtra("subGoodsList", (Serializable) subGoodsList);
            mActivity.startActivity(intent);
        }
    }

}
