/*
 * Binds each big-package item row. A row shows a thumbnail requested at a 60dp square size, the
 * item name, and a quantity. The quantity reads as a pack weight in the valuation unit when the
 * weight is positive; otherwise it falls back to a sorted count in the physical unit. Both count
 * views are rewritten on every bind because rows are recycled.
 */
package com.velsatro.driver.newui.check.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.newui.check.dao.bean.BigPackageDetailsBean;
import com.velsatro.driver.ui.imageloader.ImageLoader;

import java.util.List;

public class BigPackageOiListAdapter extends BaseQuickAdapter<BigPackageDetailsBean, BaseViewHolder> {

    public BigPackageOiListAdapter(List<BigPackageDetailsBean> data) {
        super(R.layout.check_item_big_package_oi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BigPackageDetailsBean item) {
        ImageView ivPic = helper.getView(R.id.ivBigPackageOiPic);
        // The dp size is converted to pixels and added as OSS image-processing parameters. On a
        // screen with density 3 the size is 180, giving
        // img?x-oss-process=image/resize,m_lfit,h_180,w_180. The requested image then matches the
        // view's pixel size.
        int size = ScreenUtil.dip2px(getContext(), 60);
        String imgUrl = item.getImg() + "?x-oss-process=image/resize,m_lfit,h_" + size + ",w_" + size;
        ImageLoader.with(getContext()).loadUrl(imgUrl).placeHolder(R.drawable.ui_common_icon_default_image).into(ivPic);
        helper.setText(R.id.tvBigPackageOiName, item.getName());
        TextView tvBigPackageOiCount = helper.getView(R.id.tvBigPackageOiCount);
        TextView tvBigPackageOiPhyCount = helper.getView(R.id.tvBigPackageOiPhyCount);
        // packWeight must parse as a number, because null or non-numeric text makes parseDouble
        // throw. A positive weight picks the weight display; zero or a negative weight shows the
        // sorted count instead.
        if (Double.parseDouble(item.getPackWeight()) > 0) {
            // With both units set and different, a weight of 2.5, valuation unit kg, sorted count
            // 3 and physical unit bag show "2.5kg" followed by "/3bag". Matching or missing units
            // show only the weight.
            if (!TextUtils.isEmpty(item.getValuationUnit()) && !TextUtils.isEmpty(item.getPhysicalUnit()) && !item.getValuationUnit().equals(item.getPhysicalUnit())) {
                tvBigPackageOiCount.setText(item.getPackWeight() + item.getValuationUnit());
                tvBigPackageOiPhyCount.setText("/" + item.getSortedNum() + item.getPhysicalUnit());
                tvBigPackageOiPhyCount.setVisibility(View.VISIBLE);
            } else {
                tvBigPackageOiCount.setText(item.getPackWeight() + item.getValuationUnit());
                // The second text is cleared and hidden so a recycled row does not keep the
                // previous item's count.
                tvBigPackageOiPhyCount.setText("");
                tvBigPackageOiPhyCount.setVisibility(View.GONE);
            }
        } else {
            tvBigPackageOiCount.setText(item.getSortedNum() + item.getPhysicalUnit());
            tvBigPackageOiPhyCount.setText("");
            tvBigPackageOiPhyCount.setVisibility(View.GONE);
        }

    }
}
