/*
 * Shows one transfer waybill: a header with customer, address, waybill number and expected receive
 * time, plus a list of detail rows fetched from the server by waybill number. The "type" extra
 * decides which bean class is read from the "waybillTransportsBean" extra. A value of "2" means
 * the AddTransferListResult nested bean; anything else means the GetTransferTaskResult one.
 * onCreate runs initView, initData and requestData in that order, because requestData and the
 * row-goods button read the bean that initData stores. The delivery time and warehouse id extras
 * are only forwarded to TransferRowGoodsActivity.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.activity.TransferRowGoodsActivity;
import com.velsatro.driver.ui.delivery.ITransferService;
import com.velsatro.driver.ui.delivery.adapter.TransferDetailAdapter;
import com.velsatro.driver.ui.delivery.entity.AddTransferListResult;
import com.velsatro.driver.ui.delivery.entity.GetFrontTaskDetailParam;
import com.velsatro.driver.ui.delivery.entity.GetTransferTaskResult;
import com.velsatro.driver.ui.delivery.entity.TransferTaskDetailResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/***
 * 转运运单详情
 */
public class DriverTransferDetailActivity extends BaseActivity {

    /**
     * Intent keys for the two int extras; the EXTRA_WAYBILL_TRANSFER_INFO key is not read in this
     * class, which reads "waybillTransportsBean" instead.
     */
    public static final String EXTRA_WAYBILL_TRANSFER_INFO = "extra_task_transfer_info";
    public static final String EXTRA_TASK_TRANSFER_INFO_WAREHOUSE_ID = "extra_task_transfer_info_warehouse_id";
    public static final String EXTRA_TASK_TRANSFER_INFO_DELIVER_TIME = "extra_task_transfer_info_deliver_time";

    private ITransferService mService;
    private RecyclerView mRecyclerView;
    private TransferDetailAdapter mAdapter;
    private RelativeLayout rl_left;
    private TextView mTvtitle;
    private TextView tv_customer_name;
    private TextView tv_address;
    private TextView tv_task_no;
    private TextView tv_receive_time;
    private TextView tvRowGoods;
    private List<TransferTaskDetailResult> mResults;
    /**
     * Filled only when "type" is not "2"; mTransportBean is filled only when it is "2", so at most
     * one of the two is non-null.
     */
    private GetTransferTaskResult.WaybillTransportsBean mBean;
    private AddTransferListResult.TaskbillWaybillTransportBean.WaybillTransportsBean mTransportBean;
    /**
     * -1 when the caller did not supply the extra.
     */
    private int deliverTime;
    private int warehouseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_detail);

        initView();
        initData();
        requestData();
    }

    private void initView() {
        deliverTime = getIntent().getIntExtra(EXTRA_TASK_TRANSFER_INFO_DELIVER_TIME, -1);
        warehouseId = getIntent().getIntExtra(EXTRA_TASK_TRANSFER_INFO_WAREHOUSE_ID, -1);
        mTvtitle = (TextView) findViewById(R.id.tvTitle);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_task_no = (TextView) findViewById(R.id.tv_taskBillNo);
        tv_receive_time = (TextView) findViewById(R.id.tv_receive_time);
        tvRowGoods = findViewById(R.id.tv_row_goods);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvRowGoods.setOnClickListener(view -> {
            // Does nothing until one of the beans has loaded.
            if (mTransportBean == null && mBean == null) {
                return;
            }
            // Picks the waybill number from the bean that matches "type", using the same "2" test
            // as initData and requestData; all three checks must stay in line.
            TransferRowGoodsActivity.goFrom(this, "2".equals(getIntent().getStringExtra("type")) ? mTransportBean.getWaybillNo() : mBean.getWaybillNo(),
                    deliverTime, warehouseId);
        });
    }

    private void initData() {
        mTvtitle.setText("运单详情");
        mResults = new ArrayList<>();
        mService = RetrofitClient.createService(ITransferService.class, "https://tms-gateway.example/");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransferDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);

        if ("2".equals(getIntent().getStringExtra("type"))) {
            mTransportBean = getIntent().getParcelableExtra("waybillTransportsBean");
            if (mTransportBean != null) {
                // The label joins id and name with a dash, e.g. customer id 102 and name "Store"
                // give "102-Store".
                tv_customer_name.setText(mTransportBean.getCustomerId() + "-" + mTransportBean.getCustomerName());
                tv_address.setText(mTransportBean.getCustomerAddress());
                tv_task_no.setText(mTransportBean.getWaybillNo());
                tv_receive_time.setText(mTransportBean.getExpectReceiveTime());
            }

        } else {
            mBean = getIntent().getParcelableExtra("waybillTransportsBean");
            if (mBean != null) {
                tv_customer_name.setText(mBean.getCustomerId() + "-" + mBean.getCustomerName());
                tv_address.setText(mBean.getCustomerAddress());
                tv_task_no.setText(mBean.getWaybillNo());
                tv_receive_time.setText(mBean.getExpectReceiveTime());
            }
        }
    }

    private void requestData() {
        GetFrontTaskDetailParam param = new GetFrontTaskDetailParam();
        if ("2".equals(getIntent().getStringExtra("type"))) {
            // With no bean there is no waybill number to query, so no request or loading dialog is
            // shown.
            if (mTransportBean == null) {
                return;
            }
            param.setWaybillNo(mTransportBean.getWaybillNo());
        } else {
            if (mBean == null) {
                return;
            }
            param.setWaybillNo(mBean.getWaybillNo());
        }

        mService.getTransferTaskDetail(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在加载"))
                .doOnTerminate(this::hideLoading)
                .subscribe(new McSubscriber<List<TransferTaskDetailResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the disposable in the inherited mSubscription container.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(List<TransferTaskDetailResult> transferTaskDetailResults) {
                        // A null list leaves both mResults and the adapter unchanged.
                        if (transferTaskDetailResults != null) {
                            mResults.clear();
                            mResults.addAll(transferTaskDetailResults);
                            // The adapter receives the server's list itself, while mResults holds
                            // a separate copy of its elements.
                            mAdapter.setResults(transferTaskDetailResults);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base subscriber's error handling first, then shows the error
                        // message.
                        super.onError(e);
                        showToastSafe(e.getMessage());
                    }
                });
    }
}
