/*
 * Renders one goods row in a node tree list, bound through BaseNodeProvider with view type 2.
 * convert casts the node to a GoodsListBean and hides every container. It then shows the single
 * container chosen by type: 2 or 3 for packed goods (filled by setPackageGoods), 1 for standard
 * goods, 4 for material. The quantity shown depends on checkStatus, which is fixed at
 * construction: 1 shows the checked count, any other value shows sorted minus checked. Button taps
 * go to the GrandChildItemClick callbacks, and the isClickable flag can disable checking and lack
 * reporting on rows bound after setClickable is called.
 */
package com.velsatro.driver.ui.check.fdc.viewholder;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;

import java.util.ArrayList;

public class CheckFDCGoodsViewHolder extends BaseNodeProvider {

    /**
     * Called with no null check from every click listener set in convert, so it must be non-null
     * before any row can be tapped.
     */
    private GrandChildItemClick childItemClick;

    //核货状态
    private int checkStatus;

    private CheckingCenterItemVo itemVo;

    /**
     * Read on every convert, so a change only reaches rows bound after it, not rows already on
     * screen.
     */
    private boolean isClickable = true;


    /**
     * itemVo is only stored here; checkStatus decides both the amount formula and the check button
     * label for every row this provider binds.
     */
    public CheckFDCGoodsViewHolder(GrandChildItemClick childItemClick, int checkStatus, CheckingCenterItemVo itemVo) {
        this.checkStatus = checkStatus;
        this.childItemClick = childItemClick;
        this.itemVo = itemVo;
    }



    /**
     * Takes effect only when rows are rebound, so the adapter must refresh its rows after this
     * call for visible rows to change.
     */
    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        // The node must be a GoodsListBean, or the cast throws ClassCastException.
        CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean entity = (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean) baseNode;

        // Rows are recycled, so every container and the details button are hidden first; otherwise
        // a row reused from another type would keep its old container visible.
        helper.setGone(R.id.rlPackContainer,true);
        helper.setGone(R.id.rlStandardContainer,true);
        helper.setGone(R.id.rlMaterialContainer,true);
        helper.setGone(R.id.tvDetails,true);

        // Type 3 also goes to the packed layout; setPackageGoods handles it as a recombined box.
        if (entity.getType() == 2 || entity.getType() == 3) {//装箱商品
            helper.setGone(R.id.rlPackContainer,false);
            setPackageGoods(helper,entity);
        } else if (entity.getType() == 1) {//标品
            helper.setGone(R.id.rlStandardContainer,false);
            // With checkStatus 1 this shows checkedNum plus the unit; otherwise it shows what is
            // left: a sortedNum of "5" with checkedNum 2 shows 3 plus the unit.
            helper.setText(R.id.tvStandardAmount, checkStatus == 1 ? String.format("%s%s",entity.checkedNum, entity.getPhysicalUnit()) :
                    String.format("%s%s", StringUtil.parseFloat(entity.getSortedNum()) - entity.checkedNum, entity.getPhysicalUnit()));
            helper.setText(R.id.tvStandardName, entity.getName());
            // Pack types 10, 20 and 30 select the frame, freeze and recycle drawables; any other
            // value hides the mark.
            if (entity.getPackType() == 10) {
                helper.setVisible(R.id.iv_stand_mark, true);
                helper.setImageDrawable(R.id.iv_stand_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_frame));
            } else if (entity.getPackType() == 20) {
                helper.setVisible(R.id.iv_stand_mark, true);
                helper.setImageDrawable(R.id.iv_stand_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_freeze));
            } else if (entity.getPackType() == 30) {
                helper.setVisible(R.id.iv_stand_mark, true);
                helper.setImageDrawable(R.id.iv_stand_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_recycle));
            } else {
                helper.setGone(R.id.iv_stand_mark, true);
            }

            // The text is always set, then the view is hidden when lackNum is 0, so a zero lack
            // never shows.
            helper.setText(R.id.tvStandardLackNum,"报缺 " + entity.getLackNum());
            if (entity.getLackNum() == 0) {
                helper.setGone(R.id.tvStandardLackNum,true);
            }else {
                helper.setGone(R.id.tvStandardLackNum,false);
            }

        } else if (entity.getType() == 4) {
            // Material rows use the same amount formula as standard rows, but they have no pack
            // mark.
            helper.setGone(R.id.rlMaterialContainer,false);
            helper.setText(R.id.tvMaterialAmount, checkStatus == 1 ? String.format("%s%s",entity.checkedNum, entity.getPhysicalUnit()) :
                    String.format("%s%s", StringUtil.parseFloat(entity.getSortedNum()) - entity.checkedNum, entity.getPhysicalUnit()));
            helper.setText(R.id.tvMaterialName, entity.getName());


            helper.setText(R.id.tvMaterialLackNum,"报缺 " + entity.getLackNum());
            if (entity.getLackNum() == 0) {
                helper.setGone(R.id.tvMaterialLackNum,true);
            }else {
                helper.setGone(R.id.tvMaterialLackNum,false);
            }
        }
        TextView tv_lack_num = helper.itemView.findViewById(R.id.tvLack);
        TextView btn_check = helper.itemView.findViewById(R.id.tvCheck);
        TextView btn_cancel_lack_num = helper.itemView.findViewById(R.id.tvLackCancel);
        // The listener is set again on each bind and captures this bind's entity, so a recycled
        // view reports the goods it currently shows.
        btn_check.setOnClickListener(v -> childItemClick.itemClick(entity));

        //有报缺,显示取消报缺,不显示报缺按钮
        if (entity.getType() == 4) {//物料
            // Material rows never offer lack actions, whatever their lackNum.
            helper.setGone(R.id.tvLackCancel,true);
            helper.setGone(R.id.tvLack,true);
        }else if (entity.getLackNum() > 0) {
            // When a lack is already reported, only cancel is offered; when lackNum is 0 or less,
            // only report is offered.
            helper.setGone(R.id.tvLackCancel,false);
            helper.setGone(R.id.tvLack,true);
        } else {
            helper.setGone(R.id.tvLackCancel,true);
            helper.setGone(R.id.tvLack,false);
        }

        // Nothing sorted means nothing to check, so the button is disabled and dimmed to 0.3
        // alpha.
        if (StringUtil.parseFloat(entity.getSortedNum()) == 0) {
            btn_check.setEnabled(false);
            btn_check.setAlpha(0.3f);
        } else {
            btn_check.setEnabled(true);
            btn_check.setAlpha(1f);
        }


        // The label follows the provider's checkStatus, not the entity, so every row in this
        // provider shows the same label.
        if (checkStatus == 1){
            btn_check.setText("已核");
        }else {
            btn_check.setText("核货");
        }

        //不可点击时,不能进行核货和报缺操作
        if (!isClickable) {
            // This runs after the enable and visibility steps above, so it overrides them and
            // hides both lack buttons.
            helper.setGone(R.id.tvLack,true);
            helper.setGone(R.id.tvLackCancel,true);
            btn_check.setEnabled(false);
            btn_check.setAlpha(0.3f);
        }


       // These listeners are set even when their views are hidden; a gone view cannot be tapped,
       // so only the visible one can fire.
       tv_lack_num.setOnClickListener(v-> childItemClick.saveCheckingLack(entity));

        btn_cancel_lack_num.setOnClickListener(view -> {
            childItemClick.cancelCheckingLack(entity);
        });

    }

    /**
     * Fills the packed-goods container. Type 3 (recombined box) overwrites the code, name and
     * amount views, so each bind sets them again from scratch.
     */
    private void setPackageGoods(BaseViewHolder helper, CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean baseBean) {
        // Unhidden and reset on each bind because a recombined box puts the company text into this
        // view.
        helper.setGone(R.id.tvPackCode, false);
        helper.setText(R.id.tvPackCode, baseBean.getCode());
        helper.setText(R.id.tvGoodsName, baseBean.getName());

        if (baseBean.getLackNum() == 0) {
            helper.setGone(R.id.tvPackLackNum,true);
        }else {
            helper.setGone(R.id.tvPackLackNum,false);
        }
        helper.setText(R.id.tvPackLackNum, "报缺 " + baseBean.getLackNum());
        //核货数量
        String reportGoodsAmount;
        // When unit equals physicalUnit, only weight and unit are shown, such as "2kg". Otherwise
        // the count in physical units is added in parentheses, such as "2kg(3pcs)", using checked
        // or remaining count as in convert.
        if (baseBean.getUnit() != null && baseBean.getUnit().equals(baseBean.getPhysicalUnit())){
             reportGoodsAmount = String.format("%s%s", baseBean.getPackWeight(),baseBean.getUnit());
        }else {
             reportGoodsAmount = checkStatus == 1 ? String.format("%s%s(%s%s)", baseBean.getPackWeight(),baseBean.getUnit(),
                    baseBean.checkedNum, baseBean.getPhysicalUnit()) :
                    String.format("%s%s(%s%s)", baseBean.getPackWeight(),baseBean.getUnit(), StringUtil.parseFloat(baseBean.getSortedNum()) - baseBean.checkedNum,
                            baseBean.getPhysicalUnit());
        }

        //有容器号才显示,没有不显示
        if (baseBean.getContainerCode() == null || "".equals(baseBean.getContainerCode())) {
            // A null or empty container code hides the view; the text is still set afterwards.
            helper.setGone(R.id.tvContainerCode,true);
        }else {
            helper.setGone(R.id.tvContainerCode,false);
        }
        helper.setText(R.id.tvContainerCode, baseBean.getContainerCode());

        helper.setText(R.id.tvSuffix, StringUtil.afterNumberString(baseBean.getCode(), 3));

        // A recombined box shows its code as the name and company text in the code slot, hides the
        // amount, and shows the details button.
        boolean isRecombin = baseBean.getType() == 3;
        if (isRecombin) {
            helper.setText(R.id.tvGoodsName, baseBean.getCode());
            // Joins sequence, id and name with "#", so 5, 12 and "X" give "5#12#X".
            String companyName = baseBean.getCompanySeq() + "#" + baseBean.getCompanyId() + "#" + baseBean.getCompanyName();
            helper.setText(R.id.tvPackCode, companyName);

            helper.setGone(R.id.tvGoodsAmount,true);
            //重组箱
            TextView tv_details = helper.itemView.findViewById(R.id.tvDetails);
            helper.setGone(R.id.tvDetails,false);
            // Passes the box's sub goods list to the callback so the caller can show its contents.
            tv_details.setOnClickListener(view -> childItemClick.recombinPackage(baseBean.getSubGoodsList()));
        } else {

            helper.setText(R.id.tvGoodsAmount,reportGoodsAmount);
            // The color is set again on each bind so a recycled view never keeps another row's
            // color.
            helper.setTextColor(R.id.tvGoodsAmount, Color.parseColor("#666666"));
            helper.setGone(R.id.tvGoodsAmount,false);
        }

        // Same pack type to drawable mapping as the standard row, applied to the packed row's own
        // mark view.
        if (baseBean.getPackType() == 10) {
            helper.setGone(R.id.iv_pack_mark,false);
            helper.setImageDrawable(R.id.iv_pack_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_frame));
        } else if (baseBean.getPackType() == 20) {
            helper.setGone(R.id.iv_pack_mark,false);
            helper.setImageDrawable(R.id.iv_pack_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_freeze));
        } else if (baseBean.getPackType() == 30) {
            helper.setGone(R.id.iv_pack_mark,false);
            helper.setImageDrawable(R.id.iv_pack_mark, getContext().getResources().getDrawable(R.drawable.ui_common_wrappage_recycle));
        } else {
            helper.setGone(R.id.iv_pack_mark,true);
        }
    }

    /**
     * The node adapter sends nodes whose item type is 2 to this provider.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fdc_item_goods_child;
    }

    /**
     * Implemented by the host screen. Each method receives the tapped entity, or for recombined
     * boxes its sub goods list.
     */
    public interface GrandChildItemClick {
        void itemClick(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean);

        void recombinPackage(ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList);

        void saveCheckingLack(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean);

        void cancelCheckingLack(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean);
    }

}
