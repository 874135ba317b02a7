/*
 * Shows the goods of one external waybill order. go stores the task bill number, order id, type
 * and city id in the intent, and initView reads them back, using -1 as the default for each int.
 * initData asks the view model for the waybill detail. The observer builds the list once and puts
 * the order id and a "商品清单" label above it as headers.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.DeliverActivityExternalWaybillDetailBinding;
import com.velsatro.driver.plugin.deliver.adapter.ExternalWaybillOiListAdapter;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillDetailEntity;
import com.velsatro.driver.plugin.deliver.view.ExternalWaybillDetailViewHelper;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillDetailViewModel;
import com.velsatro.driver.ui.base.BaseActivity;

public class ExternalOrderOiListActivity extends BaseActivity<DeliverActivityExternalWaybillDetailBinding, ExternalWaybillDetailViewModel> {

    /**
     * The keys are private, so within this code go is the only place that fills them.
     */
    private static final String EXTERNAL_WAYBILL_TASKBILLNO = "external_waybill_taskbillno";
    private static final String EXTERNAL_WAYBILL_ORDERID = "external_waybill_orderid";
    private static final String EXTERNAL_WAYBILL_TYPE = "external_waybill_type";
    private static final String EXTERNAL_WAYBILL_CITYID = "external_waybill_cityid";

    /**
     * waybillId is stored under the order-id key and read back into mOrderId.
     */
    public static void go(Context context, String taskbillNo, int waybillId, int type, int cityId) {
        Intent intent = new Intent(context, ExternalOrderOiListActivity.class);
        intent.putExtra(EXTERNAL_WAYBILL_CITYID, cityId);
        intent.putExtra(EXTERNAL_WAYBILL_TASKBILLNO, taskbillNo);
        intent.putExtra(EXTERNAL_WAYBILL_ORDERID, waybillId);
        intent.putExtra(EXTERNAL_WAYBILL_TYPE, type);
        context.startActivity(intent);
    }

    private String mTaskbillNo;
    private int mOrderId;
    private int mType;
    private int mCityId;

    private ExternalWaybillOiListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_external_waybill_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTaskbillNo = getIntent().getStringExtra(EXTERNAL_WAYBILL_TASKBILLNO);
        // Each int defaults to -1 when its extra is absent.
        mOrderId = getIntent().getIntExtra(EXTERNAL_WAYBILL_ORDERID, -1);
        mType = getIntent().getIntExtra(EXTERNAL_WAYBILL_TYPE, -1);
        mCityId = getIntent().getIntExtra(EXTERNAL_WAYBILL_CITYID, -1);

        binding.flExternalWaybillDetailTitleLayout.initTitle(getString(R.string.deliver_title_external_detail));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvExternalWaybillDetail.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Passes the four values from the intent; the third and fourth arguments are fixed at -1
        // and null.
        viewModel.getExternalWaybillDetail(mTaskbillNo, mOrderId, -1, null, mType, mCityId);
    }

    @Override
    protected void initViewObservable() {
        viewModel.waybillDetailLiveData.observe(this, waybillDetailEntity -> {
            // A null detail is ignored and leaves the screen as it is.
            if (waybillDetailEntity!=null){
                setUi(waybillDetailEntity);
            }
        });
    }

    private void setUi(ExternalWaybillDetailEntity waybillDetailEntity) {
        // Only the first non-null detail builds the adapter; later emissions do nothing here,
        // which also stops the two headers from being added twice.
        if (mAdapter == null) {
            mAdapter = new ExternalWaybillOiListAdapter(waybillDetailEntity.getOiList());
            binding.rvExternalWaybillDetail.setAdapter(mAdapter);
            // 添加运单字段
            mAdapter.addHeaderView(ExternalWaybillDetailViewHelper.createOrderIdItemView(this, String.valueOf(mOrderId)));
            // 添加label
            mAdapter.addHeaderView(ExternalWaybillDetailViewHelper.createLabelView(this, "商品清单"));
        }
    }

}
