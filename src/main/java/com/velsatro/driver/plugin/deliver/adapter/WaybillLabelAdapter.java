/*
 * Builds one tag view per WaybillLabelBean for a FlowLayout. Each label gets a rounded 1dp outline
 * and text in the same color parsed from the bean, and its text is set only when the bean says it
 * is a text label.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class WaybillLabelAdapter extends TagAdapter<WaybillLabelBean> {

    public WaybillLabelAdapter(List<WaybillLabelBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, WaybillLabelBean waybillLabelBean) {
        Context context = parent.getContext();
        // A fresh view is inflated on every call; none is reused.
        View view = View.inflate(context, R.layout.mine_driver_label, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_driver_label);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius((float) ScreenUtil.dip2px(context, 3));

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // bean's color must be in a form it accepts, such as #RRGGBB.
        int color = Color.parseColor(waybillLabelBean.getLableColor());
        bg.setStroke(ScreenUtil.dip2px(context, 1), color);
        tv.setBackground(bg);
        tv.setTextColor(color);
        // When isText is false, the TextView keeps whatever text the layout gives it.
        if (waybillLabelBean.isText()) {
            tv.setText(waybillLabelBean.getLableText());
        }
        return view;
    }
}
