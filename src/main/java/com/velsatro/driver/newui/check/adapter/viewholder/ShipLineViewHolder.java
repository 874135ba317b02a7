/*
 * Binds a shipping-line node, view type 1, showing its line code, the count text from str1 and the
 * progress text from str2. Taps anywhere on the line container go to onChildClick, which hands
 * them to the listener passed at construction. With a null listener the tap is dropped.
 */
package com.velsatro.driver.newui.check.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;

/**
 * 出货线viewholder
 */
public class ShipLineViewHolder extends BaseNodeProvider {

    /**
     * Lets the screen that creates this provider decide what selecting a line does; it receives
     * the tapped view, the node and its adapter position.
     */
    public interface OnShipLineItemClickListener {
        void onItemClick(View view, BaseNode item, int position);
    }

    private OnShipLineItemClickListener listener;

    public ShipLineViewHolder(OnShipLineItemClickListener listener) {
        this.listener = listener;
        // Only the whole-row container is registered, so every tap on the line arrives with this
        // view.
        addChildClickViewIds(R.id.clGoodsLocationLine);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_goods_location_progress;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        ShipLineBean lineBean = (ShipLineBean) item;
        //主标题
        helper.setText(R.id.tvGoodsLocationLocation, lineBean.getShipLineCode());
        //出货线下的商品总数量
        helper.setText(R.id.tvGoodsLocationCount, StringUtil.getNoNull(lineBean.getStr1()));
        //出货线装车进度
        TextView tvProgress = helper.getView(R.id.tvGoodsLocationProgress);
        tvProgress.setText(StringUtil.getNoNull(lineBean.getStr2()));
        // Set on every bind, so the progress text always uses the secondary colour.
        tvProgress.setTextColor(getContext().getResources().getColor(R.color.text_color_secondary));
    }


    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode item,
                             int position) {
        if (listener != null) {
            listener.onItemClick(view, item, position);
        }
    }
}
