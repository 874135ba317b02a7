/*
 * Shows goods to be checked as an expandable list grouped by ship line. Each group row shows the
 * line code. Each child row shows one goods item, either as loose goods with an amount or as a
 * package with its company, container and box details. The goods of every line are re-sorted in
 * place when the adapter is built and whenever notifyDataSetChanged runs, so the caller's own
 * lists change order too. The amount shown depends on whether the item's checkStatus matches the
 * status the adapter was built for. setActivity and setParams must be called before rows are
 * tapped or long-pressed, since detail navigation needs the activity and the QR payload reads the
 * CheckingCenterItemVo.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.DialogUtils;

import java.util.Collections;
import java.util.List;

public class CheckRoadAreaListAdapter extends BaseExpandableListAdapter {

    /**
     * Ship lines in display order, held as passed in rather than copied. It must be non-null for
     * getGroupCount, and outside edits show up only after notifyDataSetChanged.
     */
    private List<CheckRoadAreaListResult.ShipLineListBean> mData;

    /**
     * Status this list stands for. getChildView compares it with each item's checkStatus to choose
     * between the checked amount and the remaining amount.
     */
    private int checkStatus;

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Needed to start the package detail screen and to host the QR dialog. While it is null,
     * tapping package details does nothing.
     */
    private Activity mActivity;

    /**
     * Supplies the batch delivery flag, delivery time and car group id for the long-press QR
     * payload; it is read without a null check.
     */
    private CheckingCenterItemVo itemVo;

    public void setParams(CheckingCenterItemVo itemVo) {
        this.itemVo = itemVo;
    }


    public CheckRoadAreaListAdapter(List<CheckRoadAreaListResult.ShipLineListBean> data, int checkStatus) {
        mData = data;
        this.checkStatus = checkStatus;
        // Sorts once up front so the first layout is already ordered.
        sortData();
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-sorts before the base class refreshes, so goods added or changed since construction
        // are ordered before any row is rebound.
        sortData();
        super.notifyDataSetChanged();
    }

    /**
     * 排序
     */
    private void sortData() {
        // Orders each line's goods with three passes of Collections.sort, which is stable, so each
        // later pass only refines ties left by the earlier ones. The net result puts items with an
        // ssuId first, and each of the two blocks is ordered by class1Id ascending. Example: [no
        // ssu, class 2], [ssu a, class 5], [no ssu, class 1], [ssu b, class 3] becomes [b,3],
        // [a,5], [no ssu,1], [no ssu,2]. Null lines and null or empty goods lists are skipped.
        if (mData != null && !mData.isEmpty()) {
            for (CheckRoadAreaListResult.ShipLineListBean shipLineListBean : mData) {
                if (shipLineListBean != null && shipLineListBean.getGoodsList() != null && !shipLineListBean.getGoodsList().isEmpty()) {
                    List<CheckRoadAreaListResult.ShipLineListBean.GoodsListBean> goodsList = shipLineListBean.getGoodsList();
                    // Pass one splits the list into items with an ssuId followed by items without
                    // one, keeping the order inside each part unchanged.
                    Collections.sort(goodsList, (o1, o2) -> {
                        if (TextUtils.isEmpty(o1.getSsuId()) && TextUtils.isEmpty(o2.getSsuId())) {
                            return 0;
                        } else if (!TextUtils.isEmpty(o1.getSsuId()) && !TextUtils.isEmpty(o2.getSsuId())) {
                            return 0;
                        } else if (!TextUtils.isEmpty(o1.getSsuId()) && TextUtils.isEmpty(o2.getSsuId())) {
                            return -1;
                        } else {
                            return 1;
                        }
                    });
                    // Pass two orders the items without an ssuId by class1Id. Mixed pairs still
                    // compare false before true, which keeps ssuId items ahead.
                    Collections.sort(goodsList, (o1, o2) -> {
                        if (TextUtils.isEmpty(o1.getSsuId()) && TextUtils.isEmpty(o2.getSsuId())) {
                            if (o1.getClass1Id() > o2.getClass1Id()) {
                                return 1;
                            } else if (o1.getClass1Id() < o2.getClass1Id()) {
                                return -1;
                            }
                        }
                        return Boolean.compare(TextUtils.isEmpty(o1.getSsuId()), TextUtils.isEmpty(o2.getSsuId()));
                    });
                    // Pass three does the same for items with an ssuId. Pairs without an ssuId
                    // return 0 here, so the class1Id order from pass two is kept.
                    Collections.sort(goodsList, (o1, o2) -> {
                        if ((!TextUtils.isEmpty(o1.getSsuId())) && (!TextUtils.isEmpty(o2.getSsuId()))) {
                            if (o1.getClass1Id() > o2.getClass1Id()) {
                                return 1;
                            } else if (o1.getClass1Id() < o2.getClass1Id()) {
                                return -1;
                            }
                        }
                        return Boolean.compare(TextUtils.isEmpty(o1.getSsuId()), TextUtils.isEmpty(o2.getSsuId()));
                    });
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        // Throws if the list passed to the constructor was null.
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A line whose goods list fails the null check shows as a group with no children.
        if (CheckNullUtil.checkNonNull(mData.get(groupPosition).getGoodsList()))
            return mData.get(groupPosition).getGoodsList().size();
        else
            return 0;
    }

    @Override
    public CheckRoadAreaListResult.ShipLineListBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public CheckRoadAreaListResult.ShipLineListBean.GoodsListBean getChild(int groupPosition, int childPosition) {
        // Assumes getChildrenCount reported a size larger than childPosition; there is no null
        // guard here.
        return mData.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list does not rely on
        // them to track items across changes.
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
        // Inflates the row and caches its views only when no recycled view is given; otherwise it
        // reuses the holder stored in the tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_road_area_group, parent, false);
            groupViewHolder.tvRoadNo = convertView.findViewById(R.id.tvRoadNo);
            groupViewHolder.ivArrow = convertView.findViewById(R.id.ivArrow);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        CheckRoadAreaListResult.ShipLineListBean mItemBean = getGroup(groupPosition);
        groupViewHolder.tvRoadNo.setText(mItemBean.getShipLineCode());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_road_area_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvGoodsAmount = convertView.findViewById(R.id.tvGoodsAmount);
            childViewHolder.tvSeeDetail = convertView.findViewById(R.id.tvSeeDetail);
            childViewHolder.tvBoxCode = convertView.findViewById(R.id.tvBoxCode);
            childViewHolder.tvContainerCode = convertView.findViewById(R.id.tvContainerCode);
            childViewHolder.tvGoodsName = convertView.findViewById(R.id.tvGoodsName);
            childViewHolder.tvPackInfo = convertView.findViewById(R.id.tvPackInfo);
            childViewHolder.llRoadAreaLayout = convertView.findViewById(R.id.llRoadAreaChildLayout);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        CheckRoadAreaListResult.ShipLineListBean.GoodsListBean mSubBean = getChild(groupPosition, childPosition);

        // A non-empty code marks the item as a package; otherwise it is shown as loose goods.
        boolean isPack = !TextUtils.isEmpty(mSubBean.getCode());

        childViewHolder.tvGoodsName.setText(mSubBean.getName());

        // If the item's status matches this list and it is partly checked (checkedNum above 0 and
        // below sortedNum), the checked amount is shown; if it matches otherwise, the full sorted
        // amount is shown. For any other status the remainder, sortedNum minus checkedNum, is
        // shown. With sortedNum "10" and checkedNum 4 this gives "4.0" or "6.0"; with checkedNum 0
        // and a matching status it gives "10". getSortedNum must parse as a float, or this throws.
        String amount;
        //重量、已分拣数量、待打包数量
        if (mSubBean.checkStatus == checkStatus) {
            if (mSubBean.checkedNum > 0 && mSubBean.checkedNum < Float.parseFloat(mSubBean.getSortedNum())) {
                amount = String.valueOf(mSubBean.checkedNum);
            } else {
                amount = mSubBean.getSortedNum();
            }
        } else {
            amount = String.valueOf(Float.parseFloat(mSubBean.getSortedNum()) - mSubBean.checkedNum);
        }


        if (isPack) {
            // Joins the company fields with '#', so seq 7, id 12 and a company name give "7#12#"
            // followed by the name.
            String packInfo = mSubBean.getCompanySeq() + "#" + mSubBean.getCompanyId() + "#" + mSubBean.getCompanyName();

            childViewHolder.tvPackInfo.setText(packInfo);
            childViewHolder.tvPackInfo.setVisibility(View.VISIBLE);
            childViewHolder.tvContainerCode.setVisibility(View.VISIBLE);
            childViewHolder.tvContainerCode.setText(mSubBean.getContainerCode());
            childViewHolder.tvBoxCode.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(mSubBean.getCode())) {
                childViewHolder.tvBoxCode.setVisibility(View.GONE);
            } else {
                childViewHolder.tvBoxCode.setVisibility(View.VISIBLE);
                childViewHolder.tvBoxCode.setText(StringUtil.afterNumberString(mSubBean.getCode(), 3));
            }

            String packWeight;
            // Equal units give a single figure such as "2kg". Differing units append the amount in
            // the physical unit, such as "2box(6.0kg)". A null unit always takes the second form
            // and prints "null".
            if (mSubBean.getUnit() != null && mSubBean.getUnit().equals(mSubBean.getPhysicalUnit())) {
                packWeight = String.format("%s%s", mSubBean.getPackWeight(), mSubBean.getUnit());
            } else {
                packWeight = String.format("%s%s(%s%s)", mSubBean.getPackWeight(), mSubBean.getUnit(), amount, mSubBean.getPhysicalUnit());
            }


            // A package with sub goods replaces its amount with a details link and shows the
            // package code in place of the item name.
            if (mSubBean.getSubGoodsList() != null && !mSubBean.getSubGoodsList().isEmpty()) {
                childViewHolder.tvGoodsAmount.setVisibility(View.GONE);
                childViewHolder.tvSeeDetail.setVisibility(View.VISIBLE);
                childViewHolder.tvGoodsName.setText(mSubBean.getCode());


                // The listener is set on every bind, so a recycled row never keeps the previous
                // package's sub goods.
                childViewHolder.tvSeeDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActivity != null) {
                            //跳转下一页
                            Intent intent = new Intent();
                            intent.setClass(mActivity, RecombinPackageDetailActivity.class);
                            // Passes the package's sub goods under the "subGoodsList" key.
                            intent.putExtra("subGoodsList", mSubBean.getSubGoodsList());
                            mActivity.startActivity(intent);
                        }

                    }
                });
            } else {
                // Each branch sets the visibility of every optional view, because convertView may
                // come from a row of the other kind.
                childViewHolder.tvGoodsAmount.setVisibility(View.VISIBLE);
                childViewHolder.tvSeeDetail.setVisibility(View.GONE);
                childViewHolder.tvGoodsAmount.setText(packWeight);
            }

        } else {
            // Loose goods show only the amount with its physical unit and hide all package views.
            String weight = String.format("%s%s", amount, mSubBean.getPhysicalUnit());
            childViewHolder.tvGoodsAmount.setText(weight);
            childViewHolder.tvGoodsAmount.setVisibility(View.VISIBLE);
            childViewHolder.tvSeeDetail.setVisibility(View.GONE);
            childViewHolder.tvPackInfo.setVisibility(View.GONE);
            childViewHolder.tvBoxCode.setVisibility(View.GONE);
            childViewHolder.tvContainerCode.setVisibility(View.GONE);
        }

        // A long press shows a QR code only for items whose checkStatus is 0. It always returns
        // true, which consumes the press so no click follows.
        childViewHolder.llRoadAreaLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mSubBean.checkStatus == 0) {
                    // The payload is "SJ_" followed by ten '_'-separated fields: sku id, ssu id,
                    // batch delivery flag, delivery time, car group id, a fixed "0", user name,
                    // phone, package code and a fixed "4". Each variable field passes through
                    // StringUtil.getQRMsg first. setParams must have been called beforehand.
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
                    // The dialog title is the sku id and the goods name joined by '_'.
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
     * Caches the group row views found once at inflation.
     */
    static class GroupViewHolder {
        TextView tvRoadNo;
        ImageView ivArrow;
    }

    /**
     * Caches the child row views so that rebinding skips findViewById.
     */
    static class ChildViewHolder {
        TextView tvGoodsAmount, tvSeeDetail, tvBoxCode, tvContainerCode, tvGoodsName, tvPackInfo;

        LinearLayout llRoadAreaLayout;
    }
}
