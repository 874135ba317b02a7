/*
 * Shows the coupon compensations already paid for one waybill in a scrolling list. onCreate sets
 * the layout, and initView binds the title and list and wires the back arrow. It then calls init,
 * which builds the adapter and only after that starts initData. initData reads the waybill from
 * the launching intent and, only when one was passed, sends the city, user and bill numbers to the
 * driver service. A non-empty reply replaces the adapter's items on the main thread.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.delivery.IDriverService;
import com.velsatro.driver.ui.delivery.adapter.CouponCompensationAdapter;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationListInfo;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationListParam;
import com.velsatro.driver.ui.delivery.entity.WayBillListInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券已赔偿查看
 *
 */
public class CouponsCompensationListActivity extends BaseActivity {

    TextView tvTitle;
    RecyclerView recyclerView;

    /**
     * Handed to the adapter when it is built; replies reach the list through adapter.setItems, not
     * through this field.
     */
    private ArrayList<CouponCompensationListInfo> infos;

    private IDriverService driverService;

    private CouponCompensationAdapter adapter;

    /**
     * Waybill passed in by the caller under the extra "wayBillListInfo"; it supplies the task bill
     * and waybill numbers for the request.
     */
    private WayBillListInfo wayBillListInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_compensation_list);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);

        recyclerView = findViewById(R.id.recyclerview);

        // The left header area closes this screen.
        findViewById(R.id.rl_left).setOnClickListener(v -> finish());

        init();
    }

    void init() {
        tvTitle.setText("优惠券已赔偿查看");
        // The adapter must exist before initData starts the request, because onNext writes
        // straight into it.
        initRecyclerView();

        initData();
    }

    private void initData() {
        // Null when the extra is missing; then no request is made and the list stays as built.
        wayBillListInfo = (WayBillListInfo) getIntent().getSerializableExtra("wayBillListInfo");
        driverService = RetrofitClient.createService(IDriverService.class, "https://api.example/");
        if (wayBillListInfo != null) {
            getCouponCompensationList();
        }
    }

    /**
     * 获取优惠券已理赔列表
     */
    private void getCouponCompensationList() {

        driverService = RetrofitClient.createService(IDriverService.class, "https://api.example/");

        CouponCompensationListParam param = new CouponCompensationListParam();
        // The city id is turned into a String by concatenating it with "", so 310 becomes "310".
        param.setCityId("" + UserHelper.getCityId());
        param.setName(UserHelper.getUserName());
        param.setUserNo(UserHelper.getUserNo());
        param.setTaskbillNo(wayBillListInfo.getTaskbillNo());
        param.setWaybillNo(wayBillListInfo.getWaybillNo());
        // ResultFunc unwraps the service response into the list that reaches onNext. The call runs
        // on an io thread and delivers on the main thread. The loading dialog is shown on
        // subscribe and hidden on terminate, which covers both completion and error.
        driverService.getCouponCompensationList(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在请求..."))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<List<CouponCompensationListInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is kept in the inherited mSubscription container rather
                        // than dropped.
                        mSubscription.add(disposable);
                    }

                    @Override
                    public void onNext(List<CouponCompensationListInfo> returnValue) {
                        // A null or empty reply leaves the adapter's current items untouched
                        // instead of clearing them.
                        if (returnValue != null && returnValue.size() > 0) {
                            adapter.setItems(returnValue);
                        }
                    }
                });

    }

    private void initRecyclerView() {

        // Tells the RecyclerView that item changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(CouponsCompensationListActivity.this));
        adapter = new CouponCompensationAdapter(infos);
        recyclerView.setAdapter(adapter);
    }
}
