/*
 * Lists the departure tasks and opens the waybill screen for the one tapped. The list is requested
 * once in initData and again on each pull-to-refresh. The observer stops the spinner and hands
 * non-null results to the adapter. A tap passes the task's bill number, route name and route
 * sequence to DepartureDetailsListActivity as intent extras.
 */
package com.velsatro.driver.plugin.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.adapter.DepartureAdapter;
import com.velsatro.driver.plugin.order.databinding.OrderActivityDepartureListBinding;
import com.velsatro.driver.plugin.order.entity.DepartureListInfo;
import com.velsatro.driver.plugin.order.viewmodel.DepartureListViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.util.List;

@Route(path = RouterActivityPath.FCD.MAIN)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DEPARTURE_TASK_LIST, url = "https://tms-gateway.example/startSingleList")
public class DepartureListActivity extends BaseActivity<OrderActivityDepartureListBinding, DepartureListViewModel> implements OnRefreshListener{

    /**
     * Created in initLv with a null list and filled only by replaceList from the observer.
     */
    private DepartureAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_departure_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flDepartureTitleLayout.initTitle(getString(R.string.order_departure_title));
        initLv();
    }

    @Override
    protected void initData() {
        viewModel.getDepartureList();
    }

    @Override
    protected void initViewObservable() {
        viewModel.departureListLiveData.observe(this, new Observer<List<DepartureListInfo>>() {
            @Override
            public void onChanged(List<DepartureListInfo> departureListInfos) {
                // The spinner stops even for a null result, which leaves the previously shown
                // tasks in place.
                stopRefresh();
                if (null != departureListInfos){
                    mAdapter.replaceList(departureListInfos);
                }
            }
        });
    }

    private void initLv(){
        // The tapped row's item is read back from the adapter, so the extras always match the row
        // that was tapped.
        binding.lvDepartureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Intent intent = new Intent(DepartureListActivity.this, DepartureDetailsListActivity.class);
                DepartureListInfo departureListInfo =  (DepartureListInfo)parent.getAdapter().getItem(position);
               // These three extras are the ones DepartureDetailsListActivity reads when it has no
               // saved state.
               intent.putExtra(DepartureDetailsListActivity.EXTRA_BILL_NO, departureListInfo.getTaskbillNo());
                intent.putExtra(DepartureDetailsListActivity.EXTRA_ROUTE_NAME, departureListInfo.getRouteName());
                intent.putExtra(DepartureDetailsListActivity.EXTRA_ROUTE_SEQ, departureListInfo.getRouteSeq());
               startActivity(intent);
            }
        });
        binding.swipeContainer.setOnRefreshListener(this);
        mAdapter = new DepartureAdapter(this,null);
        binding.lvDepartureList.setAdapter(mAdapter);
    }

    private void stopRefresh(){
        binding.swipeContainer.finishRefresh();
    }

    @Override
    protected void requestErrorAction() {
        // Ends the refresh spinner when a request fails, so the user can pull again.
        stopRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-requests the full list; the observer then replaces the adapter's items.
        viewModel.getDepartureList();
    }
}
