/*
 * Lists fill-car tasks and opens the detail screen for the tapped task, passing its task bill
 * number. Data is requested in initData and on pull-to-refresh. The observer ends the spinner,
 * then either fills the adapter or clears it and shows a short "no data" toast.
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
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.adapter.FillCarAdapter;
import com.velsatro.driver.plugin.order.databinding.OrderActivityFillcarBinding;
import com.velsatro.driver.plugin.order.entity.FillCarListResult;
import com.velsatro.driver.plugin.order.viewmodel.FillCarOrderViewmodel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;

@Route(path = RouterActivityPath.ZC.MAIN)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_FILLCAR_TASK_LIST, url = "https://tms-gateway.example/fillcar/tasklist")
public class FillCarActivity extends BaseActivity<OrderActivityFillcarBinding, FillCarOrderViewmodel> implements OnRefreshListener {

    /**
     * Created lazily in initData with no items; the list is replaced each time the observer fires.
     */
    private FillCarAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_fillcar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flFillcarTitleLayout.initTitle(getString(R.string.order_fill_car_title));
        binding.swipeContainer.setOnRefreshListener(this);
        binding.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FillCarActivity.this, FillCarDetailActivity.class);
                // The tapped item is cast to FillCarListResult.TaskListBean, the element type the
                // observer passes to the adapter.
                intent.putExtra(FillCarDetailActivity.EXTRA_ORDER_BILLNO, ((FillCarListResult.TaskListBean) parent.getAdapter().getItem(position)).getTaskBillNo());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The null check keeps one adapter even if initData runs again, so the list view is not
        // given a new adapter each time.
        if (mAdapter == null) {
            mAdapter = new FillCarAdapter(this, null);
            binding.lvList.setAdapter(mAdapter);
        }
        viewModel.getFillOrderData();
    }

    @Override
    protected void initViewObservable() {
        viewModel.fillCarListLiveData.observe(this, new Observer<FillCarListResult>() {
            @Override
            public void onChanged(FillCarListResult data) {
                swipeRefreshFinish();
                // A null result or an empty task list clears the rows, so stale tasks are not left
                // on screen.
                if (data == null || data.getTaskList().size() <= 0) {
                    mAdapter.replaceList(null);
                    ToastUtils.showShortToastSafe("暂无数据");
                    return;
                }
                mAdapter.replaceList(data.getTaskList());
            }
        });
    }

    @Override
    protected void requestErrorAction() {
        super.requestErrorAction();
        // Ends the spinner when a request fails, after the base class's own error handling.
        swipeRefreshFinish();
    }

    private void swipeRefreshFinish() {
        binding.swipeContainer.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Fetches the whole task list again; the observer then updates the adapter.
        viewModel.getFillOrderData();
    }
}
