/*
 * Loads a list of reduction entries for one waybill item and lets the user cancel any entry by
 * tapping it. onCreate binds the views and calls init, which wires pull-to-refresh and the adapter
 * and then reads the intent extras and starts the first load. getReduceList sends user, city, task
 * bill, waybill and item numbers through driverService and hands the result to setData, which
 * keeps it in reduceListInfos and gives it to the adapter. A row click runs reduceCancel, which on
 * success removes that entry from reduceListInfos and redraws the adapter.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.delivery.IDriverService;
import com.velsatro.driver.ui.delivery.adapter.DeliveryDiscountAdapter;
import com.velsatro.driver.ui.delivery.entity.ReduceCancelParam;
import com.velsatro.driver.ui.delivery.entity.ReduceListInfo;
import com.velsatro.driver.ui.delivery.entity.ReduceListParam;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 直减查看
 */

public class DeliveryDiscountListActivity extends BaseActivity implements OnRefreshListener,
    DeliveryDiscountAdapter.OnRecyclerViewClickListener {

  private TextView tvTitle;
  private MSwipeRefreshLayout mSwipeRefreshLayout;
  private RecyclerView recyclerView;

  /**
   * Read from the "oiInfo" extra; every list request needs its OmcItemId, so it must be present.
   */
  private OiInfo oiInfo;
  private DeliveryWaybillInfo waybillInfo;

  private DeliveryDiscountAdapter discountAdapter;

  private IDriverService driverService;

  /**
   * Null until the first successful load, replaced by each setData call, and shrunk by successful
   * cancels.
   */
  private ArrayList<ReduceListInfo> reduceListInfos;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_discount_list);

    tvTitle = findViewById(R.id.tvTitle);
    mSwipeRefreshLayout = findViewById(R.id.swipe_container);
    recyclerView = findViewById(R.id.recyclerview);

    findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    init();
  }

  void init() {
    tvTitle.setText("已直减查看");

    initSwipeLayout();
    initRecyclerView();
    // initData goes last because its request ends in discountAdapter.setItems, so the adapter must
    // already exist.
    initData();
  }

  private void initRecyclerView() {
    recyclerView.setHasFixedSize(true);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(DeliveryDiscountListActivity.this);
    recyclerView.setLayoutManager(layoutManager);

    // The list is not loaded yet at this point; rows arrive later through setData and setItems.
    discountAdapter = new DeliveryDiscountAdapter(reduceListInfos);
    recyclerView.setAdapter(discountAdapter);

    discountAdapter.setOnClickListener(this);
  }

  private void initSwipeLayout() {
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  private WayBillEntity wayBillEntity;

  private void initData() {
    oiInfo = (OiInfo) getIntent().getSerializableExtra("oiInfo");
    waybillInfo = (DeliveryWaybillInfo) getIntent().getSerializableExtra("waybillInfo");
    // Used only when the "waybillInfo" extra is absent.
    wayBillEntity = (WayBillEntity) getIntent().getSerializableExtra("waybillInfo_new");

    driverService = RetrofitClient.createService(IDriverService.class, "https://tms-gateway.example/");
    getReduceList();
  }

  private void getReduceList() {
    ReduceListParam param = new ReduceListParam();
    param.setUserNo(UserHelper.getUserNo());
    param.setCityId(UserHelper.getCityId() + "");

    // One of the two waybill extras must be non-null, otherwise a NullPointerException is thrown
    // here.
    if (waybillInfo==null){
      param.setTaskbillNo(wayBillEntity.getTaskbillNo());
      param.setWaybillNo(wayBillEntity.getWaybillNo());
    }else {
      param.setTaskbillNo(waybillInfo.getTaskbillNo());
      param.setWaybillNo(waybillInfo.getWaybillNo());
    }


    param.setOmcItemId(oiInfo.getOmcItemId());

    // The call runs on the io scheduler and delivers on the main thread; the loading dialog is
    // shown on subscribe and hidden on terminate, which covers both success and error.
    driverService.getReduceList(param)
        .flatMap(new ResultFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> showLoading("正在加载..."))
        .doOnTerminate(() -> hideLoading())
        .subscribe(new McSubscriber<List<ReduceListInfo>>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // The refresh spinner is stopped on the error path too, and the list shown before
            // keeps its rows.
            swipeFinish();
            showToastSafe(e.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            // The disposable is added to mSubscription instead of going to the superclass handler.
            mSubscription.add(d);
          }

          @Override
          public void onNext(List<ReduceListInfo> infoList) {
            swipeFinish();
            setData(infoList);
          }
        });
  }

  void swipeFinish() {
    // Runs finishRefresh through handler rather than calling it directly.
    handler.post(() -> mSwipeRefreshLayout.finishRefresh());
  }

  private void setData(List<ReduceListInfo> list) {
    // The cast requires the service to return an ArrayList; any other List type throws
    // ClassCastException.
    reduceListInfos = (ArrayList<ReduceListInfo>) list;
    discountAdapter.setItems(list);
  }


  @Override
  public void onClick(View view, ReduceListInfo reduceListInfo) {
    // Tapping a row cancels it at once, with no confirmation step.
    reduceCancel(reduceListInfo);
  }

  private void reduceCancel(ReduceListInfo reduceListInfo) {
    // The city id is turned into a String by concatenating it with an empty string, the same way
    // as in getReduceList.
    ReduceCancelParam param = new ReduceCancelParam(UserHelper.getUserNo(),
        UserHelper.getCityId()+"",reduceListInfo.getSolReduceId(),reduceListInfo.getOpUserName());

    driverService.reduceCancel(param)
        .flatMap(new ResultFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> showLoading("正在取消..."))
        .doOnTerminate(() -> hideLoading())
        .subscribe(new McSubscriber<Object>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            showToastSafe(e.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            mSubscription.add(d);
          }

          @Override
          public void onNext(Object o) {
            // On success the entry is removed locally by equals() instead of reloading; for
            // example, a three-row list becomes two rows.
            reduceListInfos.remove(reduceListInfo);
            discountAdapter.notifyDataSetChanged();
          }
        });
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Pull-to-refresh sends the same request again with the same intent-derived parameters.
    getReduceList();
  }
}
