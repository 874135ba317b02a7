/*
 * Builds a vertical stack with one WaybillOiView row for each OiInfo entry of a waybill. setModel
 * stores the owning MerchantDetailsActivity and the task and waybill numbers. setData then clears
 * the old rows and creates a fresh row per entry, giving each row those three values before its
 * data. setModel must run before setData, because setData reads activity.viewModel for every
 * entry.
 */
package com.velsatro.driver.newui.delivery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;

import java.util.List;

public class WaybillItemView extends LinearLayout {

    private Context mContext;
    private View rootView;
    private String waybillNo;
    private String taskbillNo;
    private MerchantDetailsActivity activity;



    public WaybillItemView(Context context) {
        super(context);
        initView(context);
    }

    public WaybillItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WaybillItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WaybillItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // rootView is just this view itself. Width fills the parent and height wraps the stacked
        // rows.
        rootView = this;
        this.mContext = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
    }

    public void setData(WayBillEntity waybillEntity) {
        // Clearing first lets setData be called again on the same view without adding rows to the
        // previous waybill's rows. A null entity or a null detail list leaves the view empty.
        removeAllViews();
        if (waybillEntity ==null ||waybillEntity.getOiDetail() == null){
            return;
        }
        List<OiInfo> datas = waybillEntity.getOiDetail();
        for (int i = 0; i < datas.size(); i++) {
            // Each row gets the page and numbers before its data, because its buttons use them on
            // click. The index i tells the row which entry of getOiDetail() to show.
            WaybillOiView oiView = new WaybillOiView(mContext);
            oiView.setModel(activity,taskbillNo,waybillNo);
            oiView.setData(waybillEntity,i);
            // This only logs whether the page's viewModel exists; the row is added either way.
            if (activity.viewModel == null){
                LogUtils.i("itemview-->viewmodel--->null");
            }else {
                LogUtils.i("itemview-->viewmodel--->不等于null");
            }
            addView(oiView);
        }

    }

    /**
     * 设置所属页面及任务单号、运单号
     */
    public void setModel(MerchantDetailsActivity activity,String taskbillNo, String waybillNo) {
        LogUtils.i("设置itemview-->viewmodel--->null");
        this.activity = activity;
        this.waybillNo = waybillNo;
        this.taskbillNo = taskbillNo;
    }
}
