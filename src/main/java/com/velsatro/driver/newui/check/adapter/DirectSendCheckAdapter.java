/*
 * Binds a mixed list for the direct-send check screen, choosing each row's layout from its item
 * type. Type 1 rows are cast to CheckFirstTypeBean and show a class name, its total and how many
 * are left. Types 2 and 3 are cast to CheckSecondTypeBean and show a category label with its
 * remaining goods count. The adapter is its own child-click listener: a tap on a header opens its
 * help page through an ARouter route, and a tap on a category row is passed back to the owning
 * activity.
 */
package com.velsatro.driver.newui.check.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.activity.DirectSendCheckActivity;
import com.velsatro.driver.newui.check.dao.bean.CheckFirstTypeBean;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.entity.bean.CheckMultipleEntity;

public class DirectSendCheckAdapter extends BaseMultiItemQuickAdapter<CheckMultipleEntity, BaseViewHolder>
        implements OnItemChildClickListener {
    /**
     * Owning activity; taps on tvContent are forwarded to it to open the all-goods screen or the
     * goods-list dialog.
     */
    private DirectSendCheckActivity checkActivity;
    public DirectSendCheckAdapter( DirectSendCheckActivity checkActivity) {
        super();
        this.checkActivity = checkActivity;
        // These item type numbers must match what the entities return from getItemType, because
        // both convert and onItemChildClick switch on the same values and cast by them.
        addItemType(1, R.layout.direct_item_check_type);
        addItemType(2, R.layout.direct_item_merchant);
        addItemType(3, R.layout.direct_item_category);
        setOnItemChildClickListener(this);
        // Only taps on these two view ids reach onItemChildClick; taps on other child views are
        // not delivered.
        addChildClickViewIds(R.id.linearCheckType, R.id.tvContent);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CheckMultipleEntity entity) {
        switch (baseViewHolder.getItemViewType()) {
            case 1: //大类信息
                itemCheckType(baseViewHolder, entity);
                break;
            case 2: //商家详情
                itemMerchantType(baseViewHolder, entity);
                break;
            case 3: //种类详情
                itemCotegoryType(baseViewHolder, entity);
                break;
            default:
        }
    }

    /**
     * Remaining count is total minus checked, clamped at zero, so total 10 with 12 checked shows 0
     * left rather than -2. Both numbers go into the format string as strings, total first.
     */
    private void itemCheckType(BaseViewHolder holder, MultiItemEntity entity) {
        CheckFirstTypeBean checkFirstTypeBean = (CheckFirstTypeBean) entity;
        holder.setText(R.id.tvCheckType, checkFirstTypeBean.getClassName());
        long total = checkFirstTypeBean.getTotalCount();
        long left = total - checkFirstTypeBean.getClassCheckedCount();
        if (left < 0) {
            left = 0;
        }
        holder.setText(R.id.tvCheckNum, String.format(getContext().getString(R.string.check_total_already_count), String.valueOf(total), String.valueOf(left)));
        holder.getAdapterPosition();
        // The help icon is hidden when there is no URL, matching onItemChildClick, which ignores
        // header taps without a URL.
        if (TextUtils.isEmpty(checkFirstTypeBean.getHelpUrl())) {
            holder.setGone(R.id.ivExplain,true);
        } else {
            holder.setGone(R.id.ivExplain,false);
        }
    }

    /**
     * Remaining goods are goods minus checked minus sorting, clamped at zero: 10 goods, 4 checked
     * and 3 sorting leave 3. With companySeq "5" the label reads "5#" plus the category name plus
     * "(3)".
     */
    private void itemMerchantType(BaseViewHolder holder, MultiItemEntity entity) {
        CheckSecondTypeBean checkSecondTypeBean = (CheckSecondTypeBean) entity;
        long goodsCount = checkSecondTypeBean.getCategoryGoodsCount() - checkSecondTypeBean.getCategoryCheckedCount() - checkSecondTypeBean.getCategorySortingCount();
        goodsCount = goodsCount < 0 ? 0 : goodsCount;

        String companySeq = checkSecondTypeBean.getCompanySeq();
        // An empty sequence or "0" means no company prefix, so the label is only the category name
        // and count.
        if (companySeq.isEmpty() || "0".equals(companySeq)) {
            holder.setText(R.id.tvContent, checkSecondTypeBean.getCategoryName() + "(" + goodsCount + ")");
        } else {
            holder.setText(R.id.tvContent, checkSecondTypeBean.getCompanySeq() + "#" +
                    checkSecondTypeBean.getCategoryName() + "(" + goodsCount + ")");
        }
        // The main text colour marks rows with goods still remaining; the sub colour dims rows
        // with none left.
        if (goodsCount > 0) {
            holder.setTextColor(R.id.tvContent, getContext().getResources().getColor(R.color.text_color));
        } else {
            holder.setTextColor(R.id.tvContent, getContext().getResources().getColor(R.color.text_color_sub));
        }
        // The sorting badge shows the raw sorting count, not the clamped remainder, and is hidden
        // when it is zero.
        if (checkSecondTypeBean.getCategorySortingCount()!=0) {
            holder.setText(R.id.tvSorting,String.valueOf(checkSecondTypeBean.getCategorySortingCount()));
            holder.setGone(R.id.tvSorting,false);
        } else {
            holder.setGone(R.id.tvSorting,true);
        }
        // The order number appears in brackets only when it is non-zero. Its background uses the
        // same goodsCount > 0 test as the text colour.
        if (checkSecondTypeBean.getCompanyOrderSeq() == 0) {
            holder.setGone(R.id.tvOrderNo,true);
        } else {
            holder.setGone(R.id.tvOrderNo,false);
            holder.setText(R.id.tvOrderNo, "[" + checkSecondTypeBean.getCompanyOrderSeq() + "]");
            if (goodsCount > 0) {
                holder.setBackgroundResource(R.id.tvOrderNo, R.drawable.ui_common_bg_radius_left_primary_color);
            } else {
                holder.setBackgroundResource(R.id.tvOrderNo, R.drawable.ui_common_bg_radius_left_primary_light_color);
            }

        }
    }

    /**
     * Binds the same label, colour and sorting badge as itemMerchantType but has no order-number
     * badge, so changes to the shared count rule must be made in both methods.
     */
    private void itemCotegoryType(BaseViewHolder holder, MultiItemEntity entity) {
        CheckSecondTypeBean checkSecondTypeBean = (CheckSecondTypeBean) entity;
        long goodsCount = checkSecondTypeBean.getCategoryGoodsCount() - checkSecondTypeBean.getCategoryCheckedCount() - checkSecondTypeBean.getCategorySortingCount();
        goodsCount = goodsCount < 0 ? 0 : goodsCount;

        String companySeq = checkSecondTypeBean.getCompanySeq();
        if (companySeq.isEmpty() || "0".equals(companySeq)) {
            holder.setText(R.id.tvContent, checkSecondTypeBean.getCategoryName() + "(" + goodsCount + ")");
        } else {
            holder.setText(R.id.tvContent, checkSecondTypeBean.getCompanySeq() + "#" + checkSecondTypeBean.getCategoryName() + "(" + goodsCount + ")");
        }

        if (goodsCount > 0) {
            holder.setTextColor(R.id.tvContent, getContext().getResources().getColor(R.color.text_color));
        } else {
            holder.setTextColor(R.id.tvContent, getContext().getResources().getColor(R.color.text_color_sub));
        }
        if (checkSecondTypeBean.getCategorySortingCount()!=0) {
            holder.setText(R.id.tvSorting,String.valueOf(checkSecondTypeBean.getCategorySortingCount()));
            holder.setGone(R.id.tvSorting,false);
        } else {
            holder.setGone(R.id.tvSorting,true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.linearCheckType:
                // Only a type 1 header carries linearCheckType, so the cast to CheckFirstTypeBean
                // matches the row that was tapped.
                CheckFirstTypeBean entity = (CheckFirstTypeBean) getItem(position);
                if (TextUtils.isEmpty(entity.getHelpUrl())) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", entity.getHelpUrl());
                // The help URL is passed to the routed web page under the "extra_url" key.
                ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation();
                break;
            case R.id.tvContent:
                CheckSecondTypeBean item = (CheckSecondTypeBean) getItem(position);
                // Only a type 2 row whose category name equals this literal opens the all-goods
                // screen. Every other type 2 or type 3 row opens the goods-list dialog for that
                // item.
                if ((2 == item.getItemType()) && ("商品汇总".equals(item.getCategoryName()))) {
                    checkActivity.showAllGoodsActitivy(item);
                } else {
                    checkActivity.showGoodsListDialog(item);
                }
                break;
            default:
        }
    }
}
