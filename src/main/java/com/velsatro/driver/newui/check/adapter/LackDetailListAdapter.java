/*
 * Binds LackGoodsEntity items into rows for goods that are short. Each row shows a thumbnail, the
 * goods name, a merchant line with a coloured sequence number, and the ordered and missing
 * quantities.
 */
package com.velsatro.driver.newui.check.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.newui.check.entity.LackGoodsEntity;
import com.velsatro.driver.ui.imageloader.ImageLoader;

import java.util.List;

public class LackDetailListAdapter extends BaseQuickAdapter<LackGoodsEntity, BaseViewHolder> {

    public LackDetailListAdapter(List<LackGoodsEntity> data) {
        super(R.layout.check_item_lack_detail_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LackGoodsEntity item) {
        ImageView ivGood = helper.getView(R.id.ivLackGoodPic);
        // The 60 dp size is converted to pixels and sent as a resize query, so with size 120 the
        // URL ends in "h_120,w_120" and the server returns an image bounded to that box.
        int size = ScreenUtil.dip2px(getContext(), 60.0F);
        String src = item.getImg() + "?x-oss-process=image/resize,m_lfit,h_" + size + "," + "w_" + size;
        ImageLoader.with(getContext()).loadUrl(src).placeHolder(R.drawable.ui_common_icon_default_image).
                into(ivGood);
        helper.setText(R.id.tvLackGoodName, item.getName());
        // The sequence number is coloured and the "#" plus company name that follows keeps the
        // default colour.
        helper.setText(R.id.tvLackGoodMerchant, setSpannableTextSeq(String.valueOf(item.getCompanySeq()),
                "#" + item.getCompanyName()));
        // When both units are present and differ, each line shows weight in the valuation unit and
        // count in the physical unit. For example, weight 5, count 2, "kg" and "box" give
        // "5kg/2box". Otherwise only the count is shown, with the valuation unit.
        if (!TextUtils.isEmpty(item.getValuationUnit()) && !TextUtils.isEmpty(item.getPhysicalUnit()) && !item.getValuationUnit().equals(item.getPhysicalUnit())) {
            helper.setText(R.id.tvLackGoodOrderCount, "下单量:" + item.getRequireWeight() + item.getValuationUnit() + "/" + item.getRequireNum() + item.getPhysicalUnit());
            helper.setText(R.id.tvLackGoodLackCount, "缺货量:" + item.getLackWeigth() + item.getValuationUnit() + "/" + item.getLackNum() + item.getPhysicalUnit());

        } else {
            helper.setText(R.id.tvLackGoodOrderCount, "下单量:" + item.getRequireNum() + item.getValuationUnit());
            helper.setText(R.id.tvLackGoodLackCount, "缺货量:" + item.getLackNum() + item.getValuationUnit());
        }

    }

    /**
     * Builds a span that colours the first string and appends the second without colour.
     */
    private SpannableStringBuilder setSpannableTextSeq(String seq, String name) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(seq);
        builder.setForegroundColor(getContext().getResources().getColor(R.color.supplementary_color_two));
        builder.append(name);
        return builder.create();
    }
}
