/*
 * Builds one label chip for a flow layout by inflating a TextView and giving it a new rounded-free
 * GradientDrawable background. colorType 0 gives a forbidden-color outline with secondary text, 1
 * gives an accent outline with accent text, and 2 gives an accent fill with revert text. Any other
 * value looks the same as 1. Outlines are 0.7dp wide.
 */
package com.velsatro.driver.newui.delivery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.newui.delivery.entity.LabelEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class LabelsAdapter extends TagAdapter<LabelEntity> {
    public LabelsAdapter(List<LabelEntity> datas) {
        super(datas);
    }


    @Override
    public View getView(FlowLayout parent, int position, LabelEntity s) {
        Context context = parent.getContext();
        // A view is inflated on every call; none are reused.
        View view = View.inflate(context, R.layout.mine_driver_label, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_driver_label);
        Resources resources = parent.getContext().getResources();
        // Each chip gets its own drawable, so stroke or color changes never affect other chips.
        GradientDrawable gd = new GradientDrawable();
        if(s.getColorType() == 0){
            gd.setStroke(ScreenUtil.dip2px(context,0.7f), resources.getColor(R.color.text_color_forbidden));
            tv.setTextColor(resources.getColor(R.color.text_color_secondary));
        }else if(1 == s.getColorType()){
            gd.setStroke(ScreenUtil.dip2px(context,0.7f), resources.getColor(R.color.supplementary_color_four));
            tv.setTextColor(resources.getColor(R.color.supplementary_color_four));
        }else if(2 == s.getColorType()){
            gd.setColor(resources.getColor(R.color.supplementary_color_four));
            tv.setTextColor(resources.getColor(R.color.text_color_revert));
        }else{
            gd.setStroke(ScreenUtil.dip2px(context,0.7f),resources.getColor(R.color.supplementary_color_four));
            tv.setTextColor(resources.getColor(R.color.supplementary_color_four));
        }
        tv.setBackground(gd);
        tv.setText(s.getName());
        return view;
    }
}
