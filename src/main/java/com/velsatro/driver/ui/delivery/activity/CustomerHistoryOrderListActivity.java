/*
 * Lists a customer's past waybills and lets the driver pick one to open the coupon compensation
 * screen. onCreate calls onInit, which binds the views, sets the title and builds the adapter with
 * this activity as its click listener, then runs initData. initData reads "customerId" and
 * "waybillInfo" from the intent and requests the history only when a customer id is present.
 * Replies pass through setData into the adapter. A tap forwards the tapped waybill and the
 * original waybill entity to CouponCompensationActivity, then closes this list.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.ui.delivery.IDriverService;
import com.velsatro.driver.ui.delivery.adapter.WayBillListAdapter;
import com.velsatro.driver.ui.delivery.entity.HistoryOrderListParam;
import com.velsatro.driver.ui.delivery.entity.WayBillListInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户历史订单列表
 */
public class CustomerHistoryOrderListActivity extends BaseActivity implements WayBillListAdapter.OnItemClickListener, View.OnClickListener {

    TextView tvTitle;

    RelativeLayout rlRight;

    TextView tvRight;

    RecyclerView recyclerView;

    private WayBillListAdapter wayBillListAdapter;

    /**
     * Holds the last list received; it is set in setData.
     */
    private ArrayList<WayBillListInfo> wayBillListInfos;

    private IDriverService driverService;

    /**
     * The customer whose history is loaded; when it is null the request is skipped entirely.
     */
    private String customerId;

    /**
     * Waybill entity from the caller; this screen never reads it and only forwards it on item
     * click.
     */
    private WayBillEntity wayBillEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_bill_customer_list);

        onInit();
    }


    void onInit() {

        tvTitle = findViewById(R.id.tvTitle);
        rlRight = findViewById(R.id.rl_right);
        tvRight = findViewById(R.id.tv_right);
        recyclerView = findViewById(R.id.recyclerview);
        // The back area is handled through this activity's onClick and its rl_left case.
        findViewById(R.id.rl_left).setOnClickListener(this);

        tvTitle.setText("优惠券选择");
        initRecyclerView();

        initData();
    }

    private void initRecyclerView() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(CustomerHistoryOrderListActivity.this));
        wayBillListAdapter = new WayBillListAdapter(wayBillListInfos);
        recyclerView.setAdapter(wayBillListAdapter);
        // Registers this activity so taps arrive in onItemClick.
        wayBillListAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        driverService = RetrofitClient.createService(IDriverService.class, "https://api.example/");
        customerId = getIntent().getStringExtra("customerId");
        wayBillEntity = (WayBillEntity) getIntent().getSerializableExtra("waybillInfo");
        // Only the customer id gates the request; wayBillEntity may still be null and is forwarded
        // as is.
        if (customerId != null) {
            getHistoryOrderList();
        }
    }


    private void getHistoryOrderList() {
        HistoryOrderListParam param = new HistoryOrderListParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId("" + UserHelper.getCityId());
        // The compensate type is sent as the fixed value "1" on every request.
        param.setCompensateType("1");
        param.setReceiveCustomerId(customerId);

        // Same pipeline as the other lists: ResultFunc unwraps the reply, work runs on io and
        // callbacks on the main thread, and the loading dialog spans the call.
        driverService.getHistoryOrderList(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在请求..."))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<List<WayBillListInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling, the error message is shown as a toast.
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mSubscription.add(disposable);
                    }

                    @Override
                    public void onNext(List<WayBillListInfo> returnValue) {
                        setData(returnValue);
                    }
                });

    }

    private void setData(List<WayBillListInfo> returnValue) {
        // Keeps a reference to the reply and hands the same list to the adapter.
        wayBillListInfos = (ArrayList<WayBillListInfo>) returnValue;
        wayBillListAdapter.setItems(returnValue);
    }

    @Override
    public void onClick(View v) {
        // Only rl_left is handled; any other clicked id does nothing.
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, WayBillListInfo item) {
        Intent intent = new Intent(CustomerHistoryOrderListActivity.this, CouponCompensationActivity.class);
        intent.putExtra("wayBillListInfo", item);
        intent.putExtra("waybillInfo", wayBillEntity);
        startActivity(intent);
        // Finishing after the launch removes this picker, so going back from the compensation
        // screen does not return here.
        finish();
    }
}
