/*
 * Static helpers that inflate the pieces of an external waybill's detail screen. Each one uses its
 * own layout with a null parent and fills in text or an image grid; one more helper opens the
 * dialer. Because the parent is null, the root layout params from the XML only take effect once
 * the caller adds the view to a container.
 */
package com.velsatro.driver.plugin.deliver.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.IntentUtils;
import com.velsatro.driver.plugin.deliver.adapter.ExternalWaybillImgAdapter;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillDetailEntity;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;

import java.util.List;

public class ExternalWaybillDetailViewHelper {

    public static View createOrderIdItemView(Context context, String externalOrderNo){
        View orderNoView = View.inflate(context, R.layout.deliver_item_external_waybill_no,null);
        TextView textView = orderNoView.findViewById(R.id.tv_item_external_waybill_no);
        // The order number gets the 订单 (order) prefix, and any compound drawables from the layout
        // are cleared so the text shows without icons.
        textView.setText("订单"+externalOrderNo);
        textView.setCompoundDrawables(null,null,null,null);
        return orderNoView;
    }

    public static View createSendTakeView(Context context, ExternalWaybillEntity entity){
        View sendTakeView = View.inflate(context, R.layout.deliver_view_external_waybill_send_take,null);

        return  sendTakeView;
    }

    public static void callPhone(Context context,String phone){
        // The dial intent built from the phone string is started straight away from the given
        // context.
        Intent intent = IntentUtils.getDialIntent(phone);
        context.startActivity(intent);
    }

    /**
     * Inflates a one-line label row and sets its text to the given string unchanged.
     */
    public static View createLabelView(Context context,String label){
        View labelView = View.inflate(context, R.layout.deliver_item_external_waybill_detail_label,null);
        TextView textView = labelView.findViewById(R.id.tv_external_waybill_detail_lable);
        textView.setText(label);
        return labelView;
    }

    public static View createSendTimeView(Context context , ExternalWaybillDetailEntity.ExternalWaybillStepEntity step){
        // The three TextViews get the step's shipment, image-upload and delivered times as given,
        // with no formatting.
        View stepTimeView = View.inflate(context,R.layout.deliver_view_external_waybill_send_time,null);
        TextView takeAt = stepTimeView.findViewById(R.id.tv_external_waybill_detail_take_time);
        TextView uploadAtTv = stepTimeView.findViewById(R.id.tv_external_waybill_detail_upload_time);
        TextView tvEntTime = stepTimeView.findViewById(R.id.tv_external_waybill_detail_ent_time);
        takeAt.setText(step.getShipmentTime());
        uploadAtTv.setText(step.getUploadImageTime());
        tvEntTime.setText(step.getDeliveredTime());
        return stepTimeView;
    }

    /**
     * Shows the image URLs in a four-column grid through ExternalWaybillImgAdapter; the list is
     * handed to the adapter as is.
     */
    public static View createPickUpImgsView(Context context , List<String> urls){
        View imgsView = View.inflate(context,R.layout.deliver_item_external_waybill_detail_imgs,null);
        RecyclerView recyclerView = imgsView.findViewById(R.id.rv_external_waybill_detail_imgs);
        ExternalWaybillImgAdapter imgAdapter = new ExternalWaybillImgAdapter(urls);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(imgAdapter);
        return imgsView;
    }
}
