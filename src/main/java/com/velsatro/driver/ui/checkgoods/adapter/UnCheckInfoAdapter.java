/*
 * Fills each row of a plain list with one item's carton code, its company sequence and id, and its
 * company name.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.UnCheckInfo;
import com.velsatro.driver.ui.legacy.adapter.CommonAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;

import java.util.List;

public class UnCheckInfoAdapter extends CommonAdapter<UnCheckInfo> {

    public UnCheckInfoAdapter(Context context, List<UnCheckInfo> list) {
        super(context, list, R.layout.un_check_info_detail);
    }

    @Override
    protected void fillData(ViewHolder holder, final int position) {
        UnCheckInfo item = (UnCheckInfo) getItem(position);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tvGoodsName);
        TextView tvLackNum = (TextView) holder.getView(R.id.tvLackNum);
        TextView tvOrderNum = (TextView) holder.getView(R.id.tvOrderNum);

        // Appending an empty string turns the code into text whatever its type.
        tvGoodsName.setText(item.ctnCode + "");
        // Sequence and company id are joined as "seq#id" with a trailing space.
        tvOrderNum.setText(item.companySeq + "#"+item.companyId+" ");
        // Despite the view's name, this text shows the company name.
        tvLackNum.setText(item.companyName);
    }
}
