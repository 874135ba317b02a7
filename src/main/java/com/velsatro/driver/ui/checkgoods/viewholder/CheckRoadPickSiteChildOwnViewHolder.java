/*
 * Binds the leaf rows of the road-pick list, each one a goods entry, and picks one of three
 * layouts from the entry's type: types 2 and 3 fill the package container through setPackageGoods,
 * type 1 fills the standard container and type 4 fills the material container. The checkStatus
 * passed to the constructor decides whether amounts show the checked count or what remains after
 * subtracting it from the sorted count. Taps on a row, and on a type-3 amount, go back to the host
 * through GrandChildItemClick. A long press on an entry whose own checkStatus is 0 shows a QR code
 * built from the entry, the task item and the signed-in user.
 */
package com.velsatro.driver.ui.checkgoods.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.DialogUtils;

import java.util.ArrayList;

public class CheckRoadPickSiteChildOwnViewHolder extends BaseNodeProvider {
    /**
     * A value of 1 makes amounts show checkedNum; any other value shows the sorted number minus
     * checkedNum.
     */
    private int checkStatus = 0;
    private GrandChildItemClick childItemClick;
    /**
     * Task item whose batch delivery flag, delivery time and car group id go into the long-press
     * QR string.
     */
    private CheckingCenterItemVo itemVo;

    public CheckRoadPickSiteChildOwnViewHolder(GrandChildItemClick itemClick, int checkStatus, CheckingCenterItemVo itemVo) {
        this.checkStatus = checkStatus;
        this.childItemClick = itemClick;
        this.itemVo = itemVo;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast assumes nodes routed to view type 2 are GoodsListBean entries; any other node
        // class here would throw ClassCastException.
        CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean child = (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean) item;
        // Rows are recycled, so all three containers are hidden first and only the one matching
        // this entry's type is shown again; a type outside 1 to 4 leaves the row with no container
        // visible.
        helper.setGone(R.id.rlPackContainer, true);
        helper.setGone(R.id.rlStandardContainer, true);
        helper.setGone(R.id.rlMaterialContainer, true);
        if (child.getType() == 2 || child.getType() == 3) {
            helper.setGone(R.id.rlPackContainer, false);
            setPackageGoods(helper,child);
        } else if (child.getType() == 1) {
            helper.setGone(R.id.rlStandardContainer, false);
            // Example: checkStatus 0, sorted number "5", checkedNum 2 and physical unit kg show
            // the remaining amount 3 followed by kg; with checkStatus 1 the same entry shows 2kg.
            String ssuAmount = checkStatus == 1 ? String.format("%s%s", child.checkedNum, child.getPhysicalUnit()) : String.format("%s%s", StringUtil.parseFloat(child.getSortedNum()) - child.checkedNum, child.getPhysicalUnit());
            helper.setText(R.id.tvStandardAmount, ssuAmount);
            helper.setText(R.id.tvStandardName, child.getName());
            // Pack type 10, 20 or 30 picks the frame, freeze or recycle badge; any other value
            // hides the badge so a recycled row drops an old one.
            if (child.getPackType() == 10) {
                helper.setVisible(R.id.iv_stand_mark, true);
                helper.setImageDrawable(R.id.iv_stand_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_frame));
            } else if (child.getPackType() == 20) {
                helper.setVisible(R.id.iv_stand_mark, true);
                helper.setImageDrawable(R.id.iv_stand_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_freeze));
            } else if (child.getPackType() == 30) {
                helper.setVisible(R.id.iv_stand_mark, true);
                helper.setImageDrawable(R.id.iv_stand_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_recycle));
            } else {
                helper.setGone(R.id.iv_stand_mark, true);
            }
        } else if (child.getType() == 4) {
            helper.setGone(R.id.rlMaterialContainer, false);
            String ssuAmount = checkStatus == 1 ? String.format("%s%s", child.checkedNum, child.getPhysicalUnit()) : String.format("%s%s", StringUtil.parseFloat(child.getSortedNum()) - child.checkedNum, child.getPhysicalUnit());
            helper.setText(R.id.tvMaterialAmount, ssuAmount);
            helper.setText(R.id.tvMaterialName, child.getName());
        }
        // The listener is replaced on every bind, so it reports the entry currently shown rather
        // than one from an earlier use of this view.
        helper.itemView.setOnClickListener(v -> {
            childItemClick.itemClick(child);
        });

        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This reads the entry's own checkStatus, not the provider's field: only entries
                // at 0 get a QR code.
                if(child.checkStatus == 0){
                    // Ten underscore-joined fields follow the SJ prefix; each variable part goes
                    // through StringUtil.getQRMsg, and the sixth and tenth fields are the fixed
                    // values 0 and 4.
                    String code = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s", StringUtil.getQRMsg(child.getSkuId()),
                            StringUtil.getQRMsg(child.getSsuId()),
                            StringUtil.getQRMsg(itemVo.getFBatchDelivery()+ ""),
                            StringUtil.getQRMsg(itemVo.getDeliveryTime()),
                            StringUtil.getQRMsg(itemVo.getCarGroupId()+""),
                            "0",
                            StringUtil.getQRMsg(UserHelper.getUserName()),
                            StringUtil.getQRMsg(UserHelper.getPhone()),
                            StringUtil.getQRMsg(child.getCode()),
                            "4");
                    DialogUtils.showQrCodeDialog(getContext(), code, child.getSkuId() + "" + "_" + child.getName());
                }
                // Returning true consumes the long press, so the row's click listener does not
                // fire as well, even when no dialog was shown.
                return true;
            }
        });
    }

    /**
     * Fills the package layout used by types 2 and 3; for type 3 the amount becomes a link to the
     * sub-goods, and the name and code rows are relabelled with company data.
     */
    private void setPackageGoods(BaseViewHolder helper,CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean bean) {
        helper.setGone(R.id.tvPackCode, false);
        helper.setText(R.id.tvPackCode, bean.getCode());
        helper.setText(R.id.tvGoodsName, bean.getName());
        // When unit equals the physical unit, only weight and unit show; otherwise the physical
        // amount follows in brackets. Example: weight 2, unit bag, physical unit kg, checkStatus 1
        // and checkedNum 3 give 2bag(3kg). A null unit takes the bracketed form.
        String packAmount = ((bean.getUnit() != null && bean.getUnit().equals(bean.getPhysicalUnit()))) ?
                String.format("%s%s",bean.getPackWeight(), bean.getUnit()) : checkStatus == 1 ?
                String.format("%s%s(%s%s)", bean.getPackWeight(), bean.getUnit(), bean.checkedNum, bean.getPhysicalUnit()) :
                String.format("%s%s(%s%s)", bean.getPackWeight(), bean.getUnit(), StringUtil.parseFloat(bean.getSortedNum()) - bean.checkedNum, bean.getPhysicalUnit());
        // The container code line is hidden when the code is null or empty, and shown otherwise.
        if (bean.getContainerCode() != null && !"".equals(bean.getContainerCode())) {
            helper.setGone(R.id.tvContainerCode, false);
        } else {
            helper.setGone(R.id.tvContainerCode,true);
        }
        helper.setText(R.id.tvContainerCode, bean.getContainerCode());
        helper.setText(R.id.tvSuffix, StringUtil.afterNumberString(bean.getCode(), 3));

        boolean isRecombin = bean.getType() == 3;
        if (isRecombin) {
            // Type 3 shows a fixed label in the link colour instead of an amount; tapping it
            // passes the sub-goods list to recombinPackage.
            helper.setText(R.id.tvGoodsAmount, "包裹详情");
            helper.setTextColor(R.id.tvGoodsAmount, Color.parseColor("#20A0FF"));
            TextView tvRecombinPackage = helper.itemView.findViewById(R.id.tvGoodsAmount);
            tvRecombinPackage.setOnClickListener(view ->
                    childItemClick.recombinPackage(bean.getSubGoodsList())
            );
            // Overwrites the texts set above: the name row shows the package code, and the code
            // row shows company sequence, id and name joined by #.
            helper.setText(R.id.tvGoodsName, bean.getCode());
            helper.setText(R.id.tvPackCode, bean.getCompanySeq() + "#" + bean.getCompanyId() + "#" + bean.getCompanyName());
        } else {
            // A recycled view may still hold the listener from a type-3 entry, so it is cleared
            // and the view is made unclickable.
            helper.setText(R.id.tvGoodsAmount, packAmount);
            helper.setTextColor(R.id.tvGoodsAmount, Color.parseColor("#666666"));
            ((TextView) helper.itemView.findViewById(R.id.tvGoodsAmount)).setOnClickListener(null);
            helper.itemView.findViewById(R.id.tvGoodsAmount).setClickable(false);
        }
        if (bean.getPackType() == 10) {
            helper.setVisible(R.id.iv_pack_mark, true);
            helper.setImageDrawable(R.id.iv_pack_mark,getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_frame));
        } else if (bean.getPackType() == 20) {
            helper.setVisible(R.id.iv_pack_mark, true);
            helper.setImageDrawable(R.id.iv_pack_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_freeze));
        } else if (bean.getPackType() == 30) {
            helper.setVisible(R.id.iv_pack_mark, true);
            helper.setImageDrawable(R.id.iv_pack_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_recycle));
        } else {
            helper.setGone(R.id.iv_pack_mark, true);
        }
    }

    /**
     * Must match the type the adapter gives goods nodes so that they reach this provider; the
     * container and ship line providers use 0 and 1.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_road_area_pick_child_own;
    }


    /**
     * Callbacks to the hosting screen: itemClick fires on a row tap, and recombinPackage fires
     * when a type-3 amount is tapped.
     */
    public interface GrandChildItemClick {
        void itemClick(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean bean);

        void recombinPackage(ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList);
    }
}
