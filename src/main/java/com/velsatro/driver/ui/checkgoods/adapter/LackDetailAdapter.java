/*
 * Fills each row of a CommonAdapter-based list from a LackInfo with four texts: store info, the
 * goods name with units, the shortage amount, and the ordered amount.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.LackInfo;
import com.velsatro.driver.ui.legacy.adapter.CommonAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;

import java.util.List;

public class LackDetailAdapter extends CommonAdapter<LackInfo> {
    public LackDetailAdapter(Context context, List<LackInfo> data) {
        super(context, data, R.layout.item_lack_detail);
    }

    @Override protected void fillData(ViewHolder holder, int position) {
        LackInfo data = (LackInfo) getItem(position);
        TextView tvGoodName = (TextView) holder.getView(R.id.tvGoodsName);
        TextView infoTextView = (TextView) holder.getView(R.id.tvStoreInfo);
        TextView lackNumTextView = (TextView) holder.getView(R.id.tvLackNum);
        TextView orderNumTextView = (TextView) holder.getView(R.id.tvOrderNum);
        // The format joins sequence, id and name with "#". For example, 5, "A1" and "Shop" give
        // "5#A1#Shop". A null value prints as "null".
        infoTextView.setText(String.format("%s#%s#%s", data.getCompanySeq(), data.getCompanyId(), data.getCompanyName()));
        // The physical unit and "|" appear only when the physical unit is non-empty. For example,
        // "Rice" with "bag" and "kg" gives "Rice(bag|kg)", and with no physical unit it gives
        // "Rice(kg)".
        tvGoodName.setText(String.format("%s(%s%s)", data.getName(),
                TextUtils.isEmpty(data.getPhysicalUnit()) ? "" : data.getPhysicalUnit() + "|", data.getUnit()));
        // The amount and unit are joined with no space. For example, 3.5 and "kg" give "3.5kg".
        // The ordered amount below uses the same unit.
        lackNumTextView.setText(String.format("%s%s", data.getLackWeigth(), data.getUnit()));
        orderNumTextView.setText(String.format("%s%s", data.getRequireWeight(), data.getUnit()));
    }
}
