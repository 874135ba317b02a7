/*
 * Shows pick-list goods as an expandable list grouped by ship location. Group rows show the
 * location code followed by the customer name, and child rows show one goods item as either loose
 * goods or a package. Goods stay in the caller's order, and amounts come straight from
 * getSortedNum with no checked or remaining calculation. For packages with sub goods, the amount
 * text doubles as a link to the package detail screen. setActivity and setParams must be called
 * before detail taps or long presses.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.activity.RecombinPackageDetailActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.DialogUtils;

import java.util.List;

public class CheckRoadAreaPickListAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in the caller's order, neither sorted nor copied. The list must be non-null for
     * getGroupCount.
     */
    private List<CheckRoadAreaPickListResult.ShipLineListBean> mData;

    private int checkStatus;

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Needed to open the package detail screen and to host the QR dialog. While it is null, detail
     * taps do nothing.
     */
    private Activity mActivity;

    /**
     * Source of the batch delivery, delivery time and car group fields in the QR payload; it is
     * read without a null check.
     */
    private CheckingCenterItemVo itemVo;

    public void setParams(CheckingCenterItemVo itemVo) {
        this.itemVo = itemVo;
    }

    public CheckRoadAreaPickListAdapter(List<CheckRoadAreaPickListResult.ShipLineListBean> data, int checkStatus) {
        mData = data;
        this.checkStatus = checkStatus;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose goods list fails the null check shows no children.
        if (CheckNullUtil.checkNonNull(mData.get(groupPosition).getGoodsList()))
            return mData.get(groupPosition).getGoodsList().size();
        else
            return 0;
    }

    @Override
    public CheckRoadAreaPickListResult.ShipLineListBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean getChild(int groupPosition, int childPosition) {
        // Assumes childPosition is within the size reported by getChildrenCount.
        return mData.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Uses plain positions as ids, consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Inflates the row and caches its views only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_road_area_pick_group, parent, false);
            groupViewHolder.tvRoadNo = convertView.findViewById(R.id.tvRoadNo);
            groupViewHolder.ivArrow = convertView.findViewById(R.id.ivArrow);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        CheckRoadAreaPickListResult.ShipLineListBean mItemBean = getGroup(groupPosition);
        // Joins the two values with no separator, so a code such as "A12" is followed directly by
        // the customer name.
        groupViewHolder.tvRoadNo.setText(String.format("%s%s", mItemBean.getShipLocCode(), mItemBean.getCustomerName()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_road_area_pick_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvGoodsAmount = convertView.findViewById(R.id.tvGoodsAmount);
            childViewHolder.tvContainerCode = convertView.findViewById(R.id.tvContainerCode);
            childViewHolder.tvGoodsName = convertView.findViewById(R.id.tvGoodsName);
            childViewHolder.tvPackCode = convertView.findViewById(R.id.tvPackCode);
            childViewHolder.llRoadAreaPickLayout = convertView.findViewById(R.id.llRoadAreaPickLayout);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean mSubBean = getChild(groupPosition, childPosition);

        // A non-empty code marks a package; the pack code line is shown only in that case.
        boolean isPack = !TextUtils.isEmpty(mSubBean.getCode());

        // Visibility is set on every bind because a recycled row may have been a package.
        childViewHolder.tvPackCode.setVisibility(isPack ? View.VISIBLE : View.GONE);
        childViewHolder.tvPackCode.setText(mSubBean.getCode());
        childViewHolder.tvGoodsName.setText(mSubBean.getName());
        childViewHolder.tvGoodsName.setText(mSubBean.getName());


        if (isPack) {
            String packWeight;
            if (mSubBean.getUnit() != null && mSubBean.getUnit().equals(mSubBean.getPhysicalUnit())) {
                packWeight = String.format("%s%s", mSubBean.getPackWeight(), mSubBean.getUnit());
            } else {
                // Equal units give one figure such as "2kg". Otherwise the sorted amount is
                // appended in the physical unit, as in "2box(6kg)", using getSortedNum as given
                // without parsing it.
                packWeight = String.format("%s%s(%s%s)", mSubBean.getPackWeight(), mSubBean.getUnit(), mSubBean.getSortedNum(), mSubBean.getPhysicalUnit());
            }


            childViewHolder.tvContainerCode.setVisibility(View.VISIBLE);
            childViewHolder.tvContainerCode.setText(mSubBean.getContainerCode());
            // A package with sub goods turns the amount text into a blue link to the detail screen
            // and shows the package code in place of the name.
            if (mSubBean.getSubGoodsList() != null && !mSubBean.getSubGoodsList().isEmpty()) {
                childViewHolder.tvGoodsAmount.setText("包裹详情");
                childViewHolder.tvGoodsAmount.setTextColor(Color.parseColor("#20A0FF"));
                // Set on every bind so that a recycled row opens this package's own sub goods.
                childViewHolder.tvGoodsAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActivity != null) {
                            //跳转下一页
                            Intent intent = new Intent();
                            intent.setClass(mActivity, RecombinPackageDetailActivity.class);
                            intent.putExtra("subGoodsList", mSubBean.getSubGoodsList());
                            mActivity.startActivity(intent);
                        }

                    }
                });

                childViewHolder.tvGoodsName.setText(mSubBean.getCode());

                String packInfo = mSubBean.getCompanySeq() + "#" + mSubBean.getCompanyId() + "#" + mSubBean.getCompanyName();
                // The pack line becomes the afterNumberString result for the code, then four
                // spaces, then seq#id#company name.
                packInfo = StringUtil.afterNumberString(mSubBean.getCode(), 3) + "    " + packInfo;

                childViewHolder.tvPackCode.setText(packInfo);

            } else {
                // A plain package shows its weight in grey and drops any link colour or listener
                // left by a recycled row.
                childViewHolder.tvGoodsAmount.setText(packWeight);
                childViewHolder.tvGoodsAmount.setTextColor(Color.parseColor("#666666"));
                childViewHolder.tvGoodsAmount.setOnClickListener(null);
            }

        } else {
            // Loose goods show the sorted amount with the physical unit, reset the link colour and
            // listener, and hide the container code.
            String weigh = String.format("%s%s", mSubBean.getSortedNum(), mSubBean.getPhysicalUnit());
            childViewHolder.tvGoodsAmount.setText(weigh);
            childViewHolder.tvGoodsAmount.setTextColor(Color.parseColor("#666666"));
            childViewHolder.tvGoodsAmount.setOnClickListener(null);
            childViewHolder.tvContainerCode.setVisibility(View.GONE);
        }

        // Builds the same SJ_ payload as the road-area list: ten '_'-separated fields taken from
        // the goods, itemVo and the logged-in user, with fixed "0" and "4". This happens only when
        // the item's checkStatus is 0. It always returns true to consume the press.
        childViewHolder.llRoadAreaPickLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mSubBean.checkStatus == 0) {
                    String qrContent = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s", StringUtil.getQRMsg(mSubBean.getSkuId()),
                            StringUtil.getQRMsg(mSubBean.getSsuId()),
                            StringUtil.getQRMsg(itemVo.getFBatchDelivery() + ""),
                            StringUtil.getQRMsg(itemVo.getDeliveryTime()),
                            StringUtil.getQRMsg(itemVo.getCarGroupId() + ""),
                            "0",
                            StringUtil.getQRMsg(UserHelper.getUserName()),
                            StringUtil.getQRMsg(UserHelper.getPhone()),
                            StringUtil.getQRMsg(mSubBean.getCode()),
                            "4");
                    DialogUtils.showQrCodeDialog(mActivity, qrContent, mSubBean.getSkuId() + "_" + mSubBean.getName());
                }
                return true;
            }
        });

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets child rows receive click callbacks from the ExpandableListView.
        return true;
    }


    /**
     * Caches the group row views found at inflation.
     */
    static class GroupViewHolder {
        TextView tvRoadNo;
        ImageView ivArrow;
    }

    /**
     * Caches the child row views so that rebinding skips lookups.
     */
    static class ChildViewHolder {
        TextView tvGoodsAmount, tvContainerCode, tvGoodsName, tvPackCode;

        LinearLayout llRoadAreaPickLayout;
    }
}
