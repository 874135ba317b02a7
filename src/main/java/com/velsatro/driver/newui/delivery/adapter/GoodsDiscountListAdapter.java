/*
 * Binds goods discount entries to list rows and opens a detail page when a row is tapped. Each row
 * shows a thumbnail resized through URL image-processing parameters, the goods name, the reduction
 * amount after a label in warning color, the received weight and amount, the adjustment time and
 * operator, and an optional status tip. The adapter registers itself as its own item click
 * listener in the constructor.
 */
package com.velsatro.driver.newui.delivery.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.newui.delivery.activity.GoodsDiscountDetailActivity;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountEntity;
import com.velsatro.driver.ui.imageloader.ImageLoader;

/**
 * Description: list adapter for goods discount items
 */
public class GoodsDiscountListAdapter extends BaseQuickAdapter<GoodsDiscountEntity, BaseViewHolder> implements OnItemClickListener {

    public GoodsDiscountListAdapter(){
        super(R.layout.deliver_item_goods_discount);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDiscountEntity item) {
        ImageView goodsImg = helper.getView(R.id.ivGoodsDiscount);
        // 60dp converted to pixels, e.g. 180px at density 3, is requested as both height and width
        // with the lfit resize mode.
        int imgSize = ScreenUtil.dip2px(getContext(),60f);
        // An empty URL sets the default image directly, which also resets a recycled row.
        if(!TextUtils.isEmpty(item.getImgUrls())){
            String imgUrl = item.getImgUrls() + "?x-oss-process=image/resize,m_lfit,h_" + imgSize + ",w_" + imgSize;
            ImageLoader.with(getContext())
                    .loadUrl(imgUrl)
                    .placeHolder(R.drawable.ui_common_icon_default_image)
                    .into(goodsImg);
        }else
            goodsImg.setImageResource(R.drawable.ui_common_icon_default_image);
        helper.setText(R.id.tvGoodsDiscountName,item.getGoodsName());
        // The "直减" label is followed by the reduce money; the builder is given the warning color
        // after the value is appended.
        helper.setText(R.id.tvGoodsDiscountAmount,setSpannableTextSeq("直减",item.getReduceMoney()));
        helper.setText(R.id.tvGoodsDiscountReceiveWeight,"商品实收:" + item.getReceiveWeight());
        helper.setText(R.id.tvGoodsDiscountReceiveAmount,"实收总金额:" + item.getReceiveAmount());
        helper.setText(R.id.tvGoodsDiscountAdjustTime,"调整时间:" + item.getOperateTime());
        helper.setText(R.id.tvGoodsDiscountAdjustPeople,"调整人:" + item.getOperateUser() + "(司机)");
        TextView goodsAmountTip = helper.getView(R.id.tvGoodsDiscountTip);
        // The tip is hidden when the status string is empty, so a recycled row shows no stale tip.
        if(!TextUtils.isEmpty(item.getReduceStatusStr())){
            goodsAmountTip.setText(item.getReduceStatusStr());
            goodsAmountTip.setVisibility(View.VISIBLE);
        }else
            goodsAmountTip.setVisibility(View.GONE);
    }

    private SpannableStringBuilder setSpannableTextSeq(String label, String value){
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(label);
        builder.append(value);
        builder.setForegroundColor(getContext().getResources().getColor(R.color.warning_color));
        SpannableStringBuilder spanSeq = builder.create();
        return spanSeq;
    }

    /**
     * view item onclick
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's entity is handed to the detail activity.
        GoodsDiscountEntity entity = getItem(position);
        GoodsDiscountDetailActivity.goFrom(getContext(),entity);
    }
}
