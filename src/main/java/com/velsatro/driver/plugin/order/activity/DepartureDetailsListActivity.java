/*
 * Shows the waybills of one departure task and lets the driver reorder them by long-press drag,
 * then submit the new order. The task's bill number, route name and route sequence come from the
 * launching intent, or from the saved instance state after the activity is recreated. The list is
 * fetched through the view model on every resume and on pull-to-refresh; the list observer masks
 * phone numbers and refills the shared list. Starting a drag shows a right-hand title button;
 * pressing it sends the current order, and a successful sort result reloads the list and hides
 * that button.
 */
package com.velsatro.driver.plugin.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.adapter.DepartureDetailsListAdapter;
import com.velsatro.driver.plugin.order.databinding.OrderActivityDepartureDetailsListBinding;
import com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo;
import com.velsatro.driver.plugin.order.entity.DepartureListInfo;
import com.velsatro.driver.plugin.order.listener.OnStartDragListener;
import com.velsatro.driver.plugin.order.listener.SimpleItemTouchHelperCallback;
import com.velsatro.driver.plugin.order.viewmodel.DepartureDetailListViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.widget.SafeLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DEPARTURE_WAYBILL_LIST, url = "https://tms-gateway.example/startSingleWaybillList")
public class DepartureDetailsListActivity extends BaseActivity<OrderActivityDepartureDetailsListBinding, DepartureDetailListViewModel> implements OnStartDragListener, OnRefreshListener {


    /**
     * Bundle key used only for this activity's own saved state; callers pass the three public
     * extras below instead.
     */
    private static final String EXTRA_DEPARTURE = "extra_departure";

    //运单号
    public static final String EXTRA_BILL_NO = "extraBillNo";
    //线路名称
    public static final String EXTRA_ROUTE_NAME = "extraRouteName";
    //排线序号
    public static final String EXTRA_ROUTE_SEQ = "extraRouteSeq";

    /**
     * Holds the bill number used for every list and sort request, so it must be set in initView
     * before onResume runs.
     */
    private DepartureListInfo mDeparture;

    /**
     * Cleared and refilled in place rather than reassigned, so the list object handed to the
     * adapter in initRv stays the one this activity edits.
     */
    private List<DepartureDetailsListInfo> mData = new ArrayList<>();
    private DepartureDetailsListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_departure_details_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On recreation the task comes back from onSaveInstanceState, so the intent extras are not
        // read again.
        if (null != savedInstanceState){
            mDeparture = (DepartureListInfo) savedInstanceState.getSerializable(EXTRA_DEPARTURE);
        }else{
            mDeparture = new DepartureListInfo();
            mDeparture.setTaskbillNo(getIntent().getStringExtra(EXTRA_BILL_NO));
            mDeparture.setRouteName(getIntent().getStringExtra(EXTRA_ROUTE_NAME));
            mDeparture.setRouteSeq(getIntent().getStringExtra(EXTRA_ROUTE_SEQ));
        }
        initToolbar();
        initRv();
    }

    @Override
    protected void initViewObservable() {
        // Every result, including an empty or null one, ends the refresh spinner and redraws the
        // whole list.
        viewModel.departureDetailListLiveData.observe(this, new Observer<List<DepartureDetailsListInfo>>() {
            @Override
            public void onChanged(List<DepartureDetailsListInfo> departureDetailsListInfos) {
                stopRefresh();
                // A null or empty result clears the rows instead of keeping stale ones.
                if (departureDetailsListInfos == null || departureDetailsListInfos.size() <= 0) {
                    mData.clear();
                } else {
                    mData.clear();
                    for (DepartureDetailsListInfo detailsListInfo : departureDetailsListInfos){
                        // Fills the display-only phone field before the items reach the adapter,
                        // so every shown number is masked.
                        detailsListInfo.setReceiverShowPhone(hidePhone(detailsListInfo.getReceiverPhone()));
                    }
                    mData.addAll(departureDetailsListInfos);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        viewModel.departureSortLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result reloads the list in its server order and removes the submit
                // button; false leaves the screen unchanged.
                if (aBoolean) {
                    viewModel.getDepartureDetailList(mDeparture.getTaskbillNo());
                    binding.flDepartureDetailTitleLayout.setRightTextVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Masks the middle four digits of an 11-character number, e.g. "13812345678" becomes
     * "138****5678"; any other length, empty or null, is returned unchanged.
     */
    private String hidePhone(String phone){
            if(!TextUtils.isEmpty(phone) && phone.length() == 11){
                return  phone.substring(0, 3) + "****" + phone.substring(7,11);
            } else {
                return phone;
            }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume also covers the first display, since initData does nothing.
        viewModel.getDepartureDetailList(mDeparture.getTaskbillNo());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_DEPARTURE, mDeparture);
    }

    private void initRv() {
        binding.swipeContainer.setOnRefreshListener(this);
        // The adapter receives the same mData list that the observer refills.
        mAdapter = new DepartureDetailsListAdapter(mData, this, true);
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(this);
        binding.rvDepartureList.setLayoutManager(layoutManager);
        binding.rvDepartureList.setAdapter(mAdapter);
        binding.rvDepartureList.setItemAnimator(new DefaultItemAnimator());
        //启动拖拽
       SimpleItemTouchHelperCallback.DragSwipeSwitch dragSwipeSwitch = new SimpleItemTouchHelperCallback.DragSwipeSwitch() {
           @Override
           public boolean isLongPressDragEnabled() {
               return true;
           }

           @Override
           public boolean isItemViewSwipeEnabled() {
               return false;
           }
       };
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter,dragSwipeSwitch);
      ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
      itemTouchHelper.attachToRecyclerView(binding.rvDepartureList);

    }

    private void initToolbar() {
        // The title is the route sequence (or nothing when empty) placed directly before the route
        // name.
        binding.flDepartureDetailTitleLayout.initTitle(String.format("%s%s",  TextUtils.isEmpty(mDeparture.getRouteSeq()) ? "" : mDeparture.getRouteSeq(), mDeparture.getRouteName()));
    }

    private void setRightTitleText(){
        // Called on every drag start, so the listener is installed again each time.
        binding.flDepartureDetailTitleLayout.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] datas = changeDepartureSort();
                // An empty list yields null, and then no sort request is sent.
                if (null == datas){
                    return;
                }
                viewModel.getDepartureSort(mDeparture.getTaskbillNo(), datas);
            }
        });
    }

    /**
     * Builds one "waybillNo,waybillType,index" entry per row in mData's current order; e.g. rows A
     * (type 1) and B (type 2) give "A,1,0;B,2,1;", the trailing ";" is dropped and the split
     * yields ["A,1,0", "B,2,1"].
     */
    private String[] changeDepartureSort(){
        String[] sortData = null;
        if (mData != null && mData.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mData.size(); i++) {
                DepartureDetailsListInfo info = mData.get(i);
                builder.append(info.getWaybillNo());
                builder.append(",");
                builder.append(info.getWaybillType());
                builder.append(",");
                builder.append(i);
                builder.append(";");
            }
            // Removes the last separator so split does not depend on how it treats a trailing
            // delimiter.
            builder.deleteCharAt(builder.lastIndexOf(";"));
            sortData = builder.toString().split(";");
        }
        return sortData;
    }

    /**
     * Gives a 70 ms vibration when the device has a vibrator, then shows the submit button.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
//       创建Vibrator对象
       Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
       //判断设备是否可以震动
        if (vibrator != null && vibrator.hasVibrator()){
            vibrator.vibrate(70);
        }
      setRightTitleText();
    }


    private void stopRefresh(){
        binding.swipeContainer.finishRefresh();
    }

    @Override
    protected void requestErrorAction() {
        super.requestErrorAction();
        // Without this, a failed request would leave the pull-to-refresh spinner running.
        stopRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.getDepartureDetailList(mDeparture.getTaskbillNo());
    }

}
