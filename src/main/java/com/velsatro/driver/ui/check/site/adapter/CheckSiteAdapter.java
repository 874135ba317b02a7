/*
 * Renders a three-level list in which each entity's item type selects the layout and binder in
 * convert: container rows (type 0), sub-layer rows (type 1) and goods rows (type 2). A goods row
 * shows one of three panels (package, standard or material) depending on the goods type. Its
 * amounts depend on checkStatus: 1 shows the checked count, and any other value shows the sorted
 * count minus the checked count. Row clicks and the package-details label are passed to the
 * GrandChildItemClick callback supplied at construction.
 */
package com.velsatro.driver.ui.check.site.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;

import java.util.ArrayList;
import java.util.List;

public class CheckSiteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Receives clicks on goods rows and on the package-details label; it is not null-checked, so a
     * null callback fails on the first click.
     */
    private GrandChildItemClick childItemClick;
    /**
     * Selects the amount shown on goods rows: 1 shows the checked count, and any other value shows
     * what remains.
     */
    private int checkStatus;

    public CheckSiteAdapter(List<MultiItemEntity> data, GrandChildItemClick instance, int checkStatus) {
        super(data);
        this.checkStatus = checkStatus;
        this.childItemClick = instance;
        // These type numbers must match each entity's item type and the casts in the binders: an
        // item of type 0 that is not a ContainerListBean throws ClassCastException in
        // setParentView.
        this.addItemType(0, R.layout.item_pick_site_parent);
        this.addItemType(1, R.layout.item_pick_site_child);
        this.addItemType(2, R.layout.item_road_area_pick_child_own);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                setParentView(helper, item);
                break;
            case 1:
                setChildView(helper, item);
                break;
            case 2:
                setGrandChildView(helper, item);
                break;

        }

    }

    /**
     * The arrow that is shown reflects the parent's expanded flag at bind time, so it is only
     * redrawn when the row is bound again.
     */
    private void setParentView(BaseViewHolder helper, MultiItemEntity item){
        CheckRoadAreaPickListOwnResult.ContainerListBean parent = (CheckRoadAreaPickListOwnResult.ContainerListBean) item;
        helper.setText(R.id.tvRoadNo,parent.layerName);
        if (parent.isExpanded()){
            helper.setGone(R.id.arrow_expand,true);
            helper.setGone(R.id.arrow_close,false);
        }else {
            helper.setGone(R.id.arrow_expand,false);
            helper.setGone(R.id.arrow_close,true);
        }

        // When the parent is clicked while expanded, every sub-layer under it is marked collapsed
        // so that none reopens expanded later; a null or empty subLayerList is skipped.
        helper.itemView.setOnClickListener((view)->{
            int pos = helper.getAdapterPosition();
            if (parent.isExpanded()){

                List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList = parent.subLayerList;
                if (CheckNullUtil.checkNonNull(subLayerList)){
                    for (CheckRoadAreaPickListResult.ShipLineListBean bean : subLayerList) {
                        bean.setExpanded(false);
                    }
                }
            }
        });
    }

    private void setChildView(BaseViewHolder helper,MultiItemEntity item){
        CheckRoadAreaPickListResult.ShipLineListBean goodsBeans
                = (CheckRoadAreaPickListResult.ShipLineListBean) item;

        helper.setText(R.id.tvName, goodsBeans.getSubLayerName());

        helper.itemView.setOnClickListener((view)->{
            int pos = helper.getAdapterPosition();
            goodsBeans.isExpanded();
        });


    }

    private void  setGrandChildView(BaseViewHolder helper,MultiItemEntity item){
        CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsBeans
                = (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean) item;
        // All three panels are hidden first because view holders are recycled; without this, a row
        // could keep a panel from another goods type. Types other than 1 to 4 show no panel but
        // stay clickable.
        helper.setGone(R.id.rlPackContainer, true);
        helper.setGone(R.id.rlStandardContainer, true);
        helper.setGone(R.id.rlMaterialContainer, true);
        if (goodsBeans.getType() == 2 || goodsBeans.getType() == 3) {
            helper.setGone(R.id.rlPackContainer, false);
            setPackageGoods(helper, goodsBeans);
        } else if (goodsBeans.getType() == 1) {
            helper.setGone(R.id.rlStandardContainer, false);
            // With checkStatus other than 1, a sorted count of "10" and 3 checked shows the
            // difference 7 followed by the physical unit.
            helper.setText(R.id.tvStandardAmount, checkStatus == 1 ? String.format("%s%s", goodsBeans.checkedNum, goodsBeans.getPhysicalUnit()) : String.format("%s%s", StringUtil.parseFloat(goodsBeans.getSortedNum()) - goodsBeans.checkedNum, goodsBeans.getPhysicalUnit()));
            helper.setText(R.id.tvStandardName, goodsBeans.getName());
        } else if (goodsBeans.getType() == 4) {
            helper.setGone(R.id.rlMaterialContainer, false);
            helper.setText(R.id.tvMaterialAmount, checkStatus == 1 ? String.format("%s%s", goodsBeans.checkedNum, goodsBeans.getPhysicalUnit()) : String.format("%s%s", StringUtil.parseFloat(goodsBeans.getSortedNum()) - goodsBeans.checkedNum, goodsBeans.getPhysicalUnit()));
            helper.setText(R.id.tvMaterialName, goodsBeans.getName());
            // An empty or null code falls back to a fixed placeholder text instead of a blank
            // field.
            if (TextUtils.isEmpty(goodsBeans.getCode())) {
                helper.setText(R.id.tvMaterialCode, "物资码暂无");
            } else {
                helper.setText(R.id.tvMaterialCode, goodsBeans.getCode());
            }
        }

        helper.itemView.setOnClickListener((v) -> childItemClick.itemClick(goodsBeans));
    }


    /**
     * Fills the package panel for types 2 and 3; type 3 (recombined) then overrides the name, code
     * and amount fields set earlier in this method.
     */
    private void setPackageGoods(BaseViewHolder helper, CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsBeans) {
        helper.setGone(R.id.tvPackCode, false);
        helper.setText(R.id.tvPackCode, goodsBeans.getCode());
        helper.setText(R.id.tvGoodsName, goodsBeans.getName());
        // If unit equals physicalUnit, only weight and unit are shown, for example "2kg".
        // Otherwise the count in the physical unit is appended, for example pack weight 2 with
        // unit "box", 3 checked and physical unit "kg" gives "2box(3kg)" when checkStatus is 1.
        String value = (goodsBeans.getUnit() != null && goodsBeans.getUnit().equals(goodsBeans.getPhysicalUnit())) ?
                String.format("%s%s", goodsBeans.getPackWeight(), goodsBeans.getUnit())
                : (checkStatus == 1
                ? String.format("%s%s(%s%s)", goodsBeans.getPackWeight(), goodsBeans.getUnit(), goodsBeans.checkedNum, goodsBeans.getPhysicalUnit())
                : String.format("%s%s(%s%s)", goodsBeans.getPackWeight(), goodsBeans.getUnit(), StringUtil.parseFloat(goodsBeans.getSortedNum()) - goodsBeans.checkedNum, goodsBeans.getPhysicalUnit()));
        // The container code view is hidden when the code is null or empty, so a recycled row does
        // not show an empty label.
        if (goodsBeans.getContainerCode() != null && !"".equals(goodsBeans.getContainerCode())) {
            helper.setGone(R.id.tvContainerCode, false);
        } else {
            helper.setGone(R.id.tvContainerCode, true);
        }
        helper.setText(R.id.tvContainerCode, goodsBeans.getContainerCode());
        helper.setText(R.id.tvSuffix, StringUtil.afterNumberString(goodsBeans.getCode(), 3));
        boolean isRecombin = goodsBeans.getType() == 3;
        // A recombined package replaces the amount with a details link that hands its sub-goods
        // list to the callback, and shows company sequence, id and name joined by '#'.
        if (isRecombin) {
            helper.setText(R.id.tvGoodsAmount, "包裹详情");
            helper.setTextColor(R.id.tvGoodsAmount, Color.parseColor("#20A0FF"));
            ((TextView) helper.itemView.findViewById(R.id.tvGoodsAmount)).setOnClickListener((v) -> childItemClick.recombinPackage(goodsBeans.getSubGoodsList()));
            helper.setText(R.id.tvGoodsName, goodsBeans.getCode());
            helper.setText(R.id.tvPackCode, goodsBeans.getCompanySeq() + "#" + goodsBeans.getCompanyId() + "#" + goodsBeans.getCompanyName());

        } else {
            // The click listener is cleared and the view made non-clickable because a recycled
            // holder may still carry the details listener from a type-3 row.
            helper.setText(R.id.tvGoodsAmount, value);
            helper.setTextColor(R.id.tvGoodsAmount, Color.parseColor("#666666"));
            ((TextView) helper.itemView.findViewById(R.id.tvGoodsAmount)).setOnClickListener(null);
            helper.itemView.findViewById(R.id.tvGoodsAmount).setClickable(false);
        }

    }

    /**
     * Callback for goods interactions: itemClick fires for a whole goods row, and recombinPackage
     * fires for the details label of type-3 goods with that goods' sub-goods list.
     */
    public interface GrandChildItemClick {
        void itemClick(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsBeans);

        void recombinPackage(ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList);
    }
}
