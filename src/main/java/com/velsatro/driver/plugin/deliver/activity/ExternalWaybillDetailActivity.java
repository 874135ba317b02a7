/*
 * Shows the detail of one external waybill. go packs the waybill entity, task bill number, order
 * id and type into an Intent; initView reads them back into fields, and initData passes them to
 * the view model to request the detail. The observer in initViewObservable hands each non-null
 * result to setUi. setUi builds a list of goods lines with a label as its header, then a second
 * label and a view of the uploaded document images as footers.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.databinding.DeliverActivityExternalWaybillDetailBinding;
import com.velsatro.driver.plugin.deliver.adapter.ExternalWaybillOiListAdapter;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillDetailEntity;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;
import com.velsatro.driver.plugin.deliver.view.ExternalWaybillDetailViewHelper;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillDetailViewModel;
import com.velsatro.driver.ui.base.BaseActivity;

/**
 * 运单详情
 */

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_WAYBILL_ORDERDETAIL, url = "https://gateway.example/deliver/waybill/orderdetail")
public class ExternalWaybillDetailActivity extends BaseActivity<DeliverActivityExternalWaybillDetailBinding, ExternalWaybillDetailViewModel> {

    /**
     * Keys of the Intent extras. go writes each one and initView reads it, so a key renamed on
     * only one side makes initView fall back to null or -1.
     */
    private static final String EXTERNAL_DELIVERY_ENTITY = "external_delivery_entity";
    private static final String EXTERNAL_WAYBILL_TASKBILLNO = "external_waybill_taskbillno";
    private static final String EXTERNAL_WAYBILL_ORDERID = "external_waybill_orderid";
    private static final String EXTERNAL_WAYBILL_TYPE = "external_waybill_type";

    private ExternalWaybillEntity mWaybillEntity;
    private String mTaskbillNo;
    private int mOrderId;
    private int mType;


    public static void go(Context context, ExternalWaybillEntity entity, String taskbillNo, int orderId, int type) {
        Intent intent = new Intent(context, ExternalWaybillDetailActivity.class);
        intent.putExtra(EXTERNAL_DELIVERY_ENTITY, entity);
        intent.putExtra(EXTERNAL_WAYBILL_TASKBILLNO, taskbillNo);
        intent.putExtra(EXTERNAL_WAYBILL_ORDERID, orderId);
        intent.putExtra(EXTERNAL_WAYBILL_TYPE, type);
        context.startActivity(intent);
    }

    private ExternalWaybillOiListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_external_waybill_detail;
    }

    @Override
    protected void initView(Bundle bundle) {
        // A missing entity leaves mWaybillEntity null, and initData then sends no request at all,
        // so the page stays empty.
        mWaybillEntity = (ExternalWaybillEntity) getIntent().getSerializableExtra(EXTERNAL_DELIVERY_ENTITY);
        mTaskbillNo = getIntent().getStringExtra(EXTERNAL_WAYBILL_TASKBILLNO);
        // -1 stands for an absent order id or type and is passed on to the request unchanged.
        mOrderId = getIntent().getIntExtra(EXTERNAL_WAYBILL_ORDERID, -1);
        mType = getIntent().getIntExtra(EXTERNAL_WAYBILL_TYPE, -1);
        binding.flExternalWaybillDetailTitleLayout.initTitle("运单详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvExternalWaybillDetail.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        // The node id, node number and city id come from the entity, while the bill number, order
        // id and type come from separate extras.
        if (mWaybillEntity != null) {
            viewModel.getExternalWaybillDetail(mTaskbillNo, mOrderId, mWaybillEntity.getNodeId(), mWaybillEntity.getNodeNo(), mType, mWaybillEntity.getCityId());
        }
    }

    @Override
    protected void initViewObservable() {
        viewModel.waybillDetailLiveData.observe(this, externalWaybillDetailEntity -> {
            if (externalWaybillDetailEntity != null) {
                setUi(externalWaybillDetailEntity);
            }
        });
    }

    private void setUi(ExternalWaybillDetailEntity externalWaybillDetailEntity) {

        // Only the first detail builds the adapter. A later emission finds mAdapter set and leaves
        // the list, header and footers as they were, which also keeps the footers from being added
        // twice.
        if (mAdapter == null) {
            mAdapter = new ExternalWaybillOiListAdapter(externalWaybillDetailEntity.getOiList());
            binding.rvExternalWaybillDetail.setAdapter(mAdapter);
            mAdapter.addHeaderView(ExternalWaybillDetailViewHelper.createLabelView(this, "商品清单"));
            mAdapter.addFooterView(ExternalWaybillDetailViewHelper.createLabelView(this, "已上传单据"));
            mAdapter.addFooterView(ExternalWaybillDetailViewHelper.createPickUpImgsView(this, externalWaybillDetailEntity.getImgList()));
        }
    }
}
